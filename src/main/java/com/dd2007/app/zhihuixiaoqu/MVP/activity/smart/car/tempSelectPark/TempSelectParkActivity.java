/*
 * Lists the parking entries passed in as JSON and returns the one the user taps to the calling
 * screen. initView parses the "parkDatas" string extra into a list of CarLTFeeNewResponse.DataBean
 * and fills the adapter. initData attaches the click listener to that adapter, so it depends on
 * initView having created it. The presenter does no work for this screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempSelectPark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.car.TempSelectParkAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.List;

/**
 * Describe:选择停车场
 */
public class TempSelectParkActivity extends BaseActivity implements TempSelectParkContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private TempSelectParkAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // buildPresenter is protected and non-final, so a subclass can supply a different
        // presenter.
        return buildPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_temp_select_park);

    }

    protected TempSelectParkPresenter buildPresenter() {
        return new TempSelectParkPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("选择车场");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TempSelectParkAdapter();
        mRecyclerView.setAdapter(adapter);
        String parkDatas = getIntent().getStringExtra("parkDatas");
        // A TypeToken is needed because the list's element type is erased at runtime. If the extra
        // is absent, Gson returns null for a null string.
        List<CarLTFeeNewResponse.DataBean> tempList = GsonHolder.getGson().fromJson(parkDatas, new com.google.gson.reflect.TypeToken<List<CarLTFeeNewResponse.DataBean>>() {
        }.getType());
        adapter.setNewData(tempList);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, and the tapped item is read
                // from its data by position.
                CarLTFeeNewResponse.DataBean item = (CarLTFeeNewResponse.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(TempSelectParkActivity.this, TempPayNewActivity.class);
                // The chosen entry goes back under the same "parkDatas" key, now as an object, not
                // as a JSON string.
                intent.putExtra("parkDatas", item);
                // The intent only carries the result; setResult does not start TempPayNewActivity.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
