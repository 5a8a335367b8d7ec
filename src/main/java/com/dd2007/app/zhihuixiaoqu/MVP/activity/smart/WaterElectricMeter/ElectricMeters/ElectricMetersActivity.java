/*
 * Shows a list of electric or water meters passed in as JSON through the launching intent, with no
 * network request of its own. initView uses Gson to parse whichever of the electricMeters and
 * waterMeters extras is present into MeterDetailBean lists. It hands each list to its own adapter
 * on the one RecyclerView, and initData does nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListElectricMetersAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.meter.ListWaterMetersAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ElectricMetersActivity extends BaseActivity implements ElectricMetersContract.ElectricMetersView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Each adapter is created only when its matching extra is present, so either may stay null.
     */
    ListElectricMetersAdapter electricMetersAdapter;
    ListWaterMetersAdapter waterMetersAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // buildPresenter is protected, so a subclass can override it to supply a different presenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recyclerview);
    }

    /**
     * Passes the activity's simpleName as the request tag.
     */
    protected ElectricMetersPresenter buildPresenter() {
        return new ElectricMetersPresenter(simpleName);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("全部设备");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getIntent().hasExtra("electricMeters")) {
            String electricMeters = getIntent().getStringExtra("electricMeters");
            // The TypeToken keeps the element type so Gson yields MeterDetailBean objects rather
            // than generic maps, and a null extra value gives a null list.
            List<MeterDetailBean> itemList = GsonHolder.getGson().fromJson(electricMeters, new TypeToken<List<MeterDetailBean>>() {
            }.getType());
            electricMetersAdapter = new ListElectricMetersAdapter();
            // The empty view is inflated without a parent and is what the adapter shows when the
            // parsed list is empty.
            electricMetersAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
            recyclerView.setAdapter(electricMetersAdapter);
            electricMetersAdapter.setNewData(itemList);
        }
        // Checked independently of the electric branch, so if both extras are present, this
        // adapter is set last and replaces the electric one on the RecyclerView.
        if (getIntent().hasExtra("waterMeters")) {
            String waterMeters = getIntent().getStringExtra("waterMeters");
            List<MeterDetailBean> itemList = GsonHolder.getGson().fromJson(waterMeters, new TypeToken<List<MeterDetailBean>>() {
            }.getType());
            waterMetersAdapter = new ListWaterMetersAdapter();
            waterMetersAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
            recyclerView.setAdapter(waterMetersAdapter);
            waterMetersAdapter.setNewData(itemList);
        }
    }

    @Override
    protected void initData() {

    }
}
