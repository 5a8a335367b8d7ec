/*
 * Shows query records as three swipeable tabs: a ViewPager holding three OpenRecordsFragment
 * instances, each made with a different type string, with a TabLayout tied to it. fragments and
 * titles are parallel lists, so entry i of titles labels fragment i, and both must keep the same
 * length and order.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class QueryRecordNewActivity extends BaseActivity implements QueryRecordContract.View {


    @BindView(R.id.tab_order_type)
    TabLayout tabLayout;
    @BindView(R.id.vp_order_type)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_type);
    }

    protected QueryRecordPresenter buildPresenter() {
        return new QueryRecordPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        setTitleText("查询记录");

        // A new fragment list is built on every initView and handed to a new adapter on the
        // support fragment manager.
        fragments = new ArrayList<>();
        fragments.add(OpenRecordsFragment.newInstance("开门记录"));
        fragments.add(OpenRecordsFragment.newInstance("超级屏开门记录"));
        fragments.add(OpenRecordsFragment.newInstance("对讲记录"));


        titles = new ArrayList<>();
        titles.add("云门禁");
        titles.add("超级屏");
        titles.add("对讲记录");

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // current page in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initData() {

    }

}
