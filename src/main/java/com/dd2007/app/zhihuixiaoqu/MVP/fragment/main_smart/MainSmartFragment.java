/*
 * Hosts a scrollable row of tabs over a ViewPager of child fragments, built once when the view is
 * created. onAttach keeps the Activity that onCreateView later needs for the status-bar padding.
 * ButterKnife binding must finish before initViews touches tabLayout or viewPagerMainHw. Pages and
 * titles are held in two lists that the adapter pairs by index, and a page listener records the
 * selected index in currentPage. The presenter it creates owns a model that makes no requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter.MainSmartMeterFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring.MainSmartMonitoringNewFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_park.MainSmartParkFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge.MainSmartRechargeFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback.MainSmartTalkBackFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.TabFragmentAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainSmartFragment extends BaseFragment implements MainSmartContract.MainSmartView {
    @BindView(R.id.tab_main_hw)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_main_hw)
    ViewPager viewPagerMainHw;
    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    private Activity activity;

    private View rootView;
    /**
     * Pages and titles are matched by position, so both lists must be appended in the same order.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MainSmartDoorNewFragment doorFragment;
    /**
     * Index of the page last selected in the pager; starts at the first tab and is written only by
     * the page listener.
     */
    private int currentPage = 0;

    /**
     * The base fragment calls this to obtain its presenter; buildPresenter is protected, so a
     * subclass can supply another presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Stores type under the key type in the arguments Bundle, which the framework keeps when it
     * re-creates the fragment.
     */
    public static MainSmartFragment newInstance(String type) {

        MainSmartFragment fragment = new MainSmartFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_main_hardware, container, false);
        ButterKnife.bind(this, rootView);
        // Relies on activity, which onAttach has already set because attach always precedes
        // onCreateView.
        applyStatusBarHeight(rootView, activity);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        fragments = new ArrayList<>();//fragment容器
        // The door page is also kept in doorFragment besides its slot at index 0.
        doorFragment = MainSmartDoorNewFragment.newInstance("云门禁");
        fragments.add(doorFragment);//云门禁
        fragments.add(MainSmartTalkBackFragment.newInstance("云对讲"));
        fragments.add(MainSmartParkFragment.newInstance("云停车"));
        fragments.add(MainSmartRechargeFragment.newInstance());
        fragments.add(MainSmartMonitoringNewFragment.newInstance("云监控"));
        titles = new ArrayList<>();
        titles.add("云门禁");
        titles.add("云对讲");
        titles.add("云停车");
        titles.add("云充电");
        titles.add("云监控");
        // The meter tab exists only when BaseApplication.isHasMeter() is true and is appended
        // last, so there are six pages (indexes 0 to 5) with a meter and five without.
        if (BaseApplication.isHasMeter()) {
            fragments.add(MainSmartMeterFragment.newInstance("水电表"));
            titles.add("水电表");
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPagerMainHw.setAdapter(adapter);
        viewPagerMainHw.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Example: tapping the third tab sets currentPage to 2.
                currentPage = index;
            }
        });

        // Must follow setAdapter: setupWithViewPager builds the tabs from the pager's current
        // adapter and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPagerMainHw);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the base fragment's tag to the presenter, which hands it on to its model.
     */
    protected MainSmartPresenter buildPresenter() {
        return new MainSmartPresenter(tag);
    }
}
