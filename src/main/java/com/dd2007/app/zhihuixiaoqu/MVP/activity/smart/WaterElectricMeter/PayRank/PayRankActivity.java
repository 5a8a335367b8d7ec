/*
 * Hosts two PayRankFragment tabs in a ViewPager under an EnhanceTabLayout, with electric first and
 * water second. initView reads the intent once to decide which meters each tab queries and which
 * tab opens first. The intent carries either one meter id with its type, or JSON lists of electric
 * and water meters plus an optional pay state. Fragments and titles are kept in fields, so
 * initView only builds them while they are null, and onDestroy resets both.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabPagerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PayRankActivity extends BaseActivity implements PayRankContract.PayRankView {

    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.view_pager_meter)
    ViewPager viewPagerMeter;

    /**
     * A non-null value means the tabs are already built, and initView then skips all setup.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_meter_tab_viewpager);
    }

    /**
     * The presenter receives this activity's simpleName. Each fragment builds its own presenter,
     * so this one sends no requests here.
     */
    protected PayRankPresenter buildPresenter() {
        return new PayRankPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments = null;//销毁时，把fragment集合置空，以便下次返回的时候从新走initView方法
        tabTitles = null;
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("充值记录");

        //判断fragment集合是否为空，为空则添加fragment，若不为空则说明不需要新建fragment，直接可以用以前的
        if(fragments == null){
            //设置fragment集
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            // Defaults to the electric tab when no extra picks another.
            int index = 0;
            if(getIntent().hasExtra("meterType")){
                // Only the tab that matches the meter type gets the id, and the other tab gets an
                // empty id, for which the fragment loads nothing. For example, meterType "1" with
                // meterId "M" gives an empty electric tab, a water tab for "M", and index 1.
                if(getIntent().getStringExtra("meterType").equals("0")){
                    index=0;
                    fragments.add(PayRankFragment.newInstanceWithMeterId("0", getIntent().getStringExtra("meterId")));
                    fragments.add(PayRankFragment.newInstanceWithMeterId("1", ""));

                }else{
                    index=1;
                    fragments.add(PayRankFragment.newInstanceWithMeterId("0", ""));
                    fragments.add(PayRankFragment.newInstanceWithMeterId("1", getIntent().getStringExtra("meterId")));
                }
            }else{
                // A missing list becomes an empty string, which the fragment also treats as
                // nothing to load.
                if(getIntent().hasExtra("electricMeters")){
                    fragments.add(PayRankFragment.newInstanceWithDatas("0", getIntent().getStringExtra("electricMeters")));
                }else{
                    fragments.add(PayRankFragment.newInstanceWithDatas("0", ""));
                }
                if(getIntent().hasExtra("waterMeters")){
                    fragments.add(PayRankFragment.newInstanceWithDatas("1", getIntent().getStringExtra("waterMeters")));
                }else{
                    fragments.add(PayRankFragment.newInstanceWithDatas("1", ""));
                }
                // Without payState the index stays 0, and an unknown value also opens the electric
                // tab.
                if(getIntent().hasExtra("payState")){
                    String payState= getIntent().getStringExtra("payState");
                    switch (payState){
                        case "payElectricCost":
                            index=0;
                            break;
                        case "payWaterCost":
                            index=1;
                            break;
                        default:
                            index=0;
                    }
                }
            }
            // Titles must follow the fragment order above: position 0 is electric and position 1
            // is water.
            tabTitles.add("电表");
            tabTitles.add("水表");

            for (int i = 0; i < tabTitles.size(); i++) {
                mEnhanceTabLayout.addTab(tabTitles.get(i));
            }
            //绑定tablayout和ViewPager关联
            mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);
            //初始化ViewPager适配器
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            // The adapter pairs each fragment with the title at the same position. The page change
            // listener added next keeps the selected tab in step when the user swipes.
            viewPagerMeter.setAdapter(adapter);

            //当页面变化的时候tablayout也要跟着变化
            viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
            //切换默认页面
            viewPagerMeter.setCurrentItem(index);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Left empty, because record loading and its completion are handled inside each
     * PayRankFragment.
     */
    @Override
    public void finishLoading() {

    }

    @Override
    public void showRechargeRecords(MeterRechargeRecordResponse response) {

    }
}
