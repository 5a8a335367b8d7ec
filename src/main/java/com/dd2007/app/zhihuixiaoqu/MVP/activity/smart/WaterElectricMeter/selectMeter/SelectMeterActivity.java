/*
 * Shows a list of meters handed over in the launching intent and returns the one the user taps to
 * the caller as an activity result. initView sets the title from the "meterType" extra, parses the
 * "meterDatas" JSON into MeterDetailBean objects and fills the adapter. initData then attaches the
 * tap handler to that same adapter, so it must run after initView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.selectMeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListSelectMeterAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.List;

public class SelectMeterActivity extends BaseActivity implements SelectMeterContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ListSelectMeterAdapter adapter;
    List<MeterDetailBean> meterDetails;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected SelectMeterPresenter buildPresenter() {
        return new SelectMeterPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);

        setLeftIcon(R.mipmap.ic_back_black);

        // Only 10001 and 10002 choose a title; any other value, including the default 0 when the
        // extra is absent, sets no title here.
        if (getIntent().getIntExtra("meterType", 0) == 10001){
            setTitleText("选择电表");
        }else if (getIntent().getIntExtra("meterType", 0) == 10002){
            setTitleText("选择水表");
        }

        String meterDatas = getIntent().getStringExtra("meterDatas");
        // The anonymous TypeToken subclass keeps the generic type List<MeterDetailBean>, so Gson
        // builds bean elements instead of generic maps.
        meterDetails = GsonHolder.getGson().fromJson(meterDatas, new com.google.gson.reflect.TypeToken<List<MeterDetailBean>>() {
        }.getType());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectMeterAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(meterDetails);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeterDetailBean meterDetailBean = (MeterDetailBean) adapter.getData().get(position);
                Intent intent = new Intent();
                // The tapped bean goes back under the key "data"; putExtra accepts it only because
                // MeterDetailBean is Serializable or Parcelable.
                intent.putExtra("data",meterDetailBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
