/*
 * Shows meter usage as two tabs, electricity first and water second, each a fragment that loads
 * its own list. initView builds both fragments from optional intent extras that hold the meters as
 * JSON text. It pairs them with tab titles in the same order and links the custom tab bar with the
 * pager. The activity itself starts no request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmployRankActivity extends BaseActivity implements EmployRankContract.EmployRankView {
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.view_pager_meter)
    ViewPager viewPagerMeter;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    protected BasePresenter onNextClick() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_meter_tab_viewpager);
    }

    protected EmployRankPresenter createPresenter() {
        return new EmployRankPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("使用记录");

        // A missing extra becomes an empty string, and a fragment given empty text skips its first
        // request and keeps its empty view.
        if (getIntent().hasExtra("electricMeters")) {
            fragments.add(EmployRankFragment.newInstance("0",getIntent().getStringExtra("electricMeters")));//用电
        } else {
            fragments.add(EmployRankFragment.newInstance("0",""));//用电
        }
        if (getIntent().hasExtra("waterMeters")) {
            fragments.add(EmployRankFragment.newInstance("1",getIntent().getStringExtra("waterMeters")));//用水
        } else {
            fragments.add(EmployRankFragment.newInstance("1", ""));//用水
        }

        // Titles must stay in the fragments' order: index 0 is electricity with type "0", index 1
        // is water with type "1".
        titles.add("电表");
        titles.add("水表");

        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerMeter.setAdapter(tabAdapter);
        for (int i = 0; i < titles.size(); i++) {
            mEnhanceTabLayout.addTab(titles.get(i));
        }
        mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);
        // This page-change listener keeps the inner TabLayout's selected tab in step when the user
        // swipes between pages.
        viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRank(MeterWaterEmployResponse response) {

    }
}
