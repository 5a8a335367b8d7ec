/*
 * Shows the flash-sale screen as one tab and VieBuyingListFragment page per session, plus a search
 * button. initView sets up the title bar and starts the session load; the presenter's callback
 * then calls showSessions, which builds the pages, wires the ViewPager to the TabLayout and labels
 * each tab. showSessions also records the overall time span that the search button passes to
 * SearchActivity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.marketing.vie_buying_list.VieBuyingListFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.Marketing.MarketingPagerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingSessionBean;

import java.util.ArrayList;
import java.util.List;

public class VieBuyingActivity extends BaseActivity implements VieBuyingContract.VieBuyingView {

    @BindView(R.id.vie_buying_viewPager)
    ViewPager viebuying_viewPager;

    @BindView(R.id.vie_buying_tablayout)
    TabLayout viebuyingTablayout;
    /**
     * Wraps the single response in a list; showSessions replaces it on each call.
     */
    private ArrayList<VieBuyingSessionBean> result;
    /**
     * Sessions of the last response processed; the tab-labelling loop reads it after the page
     * loop, so tabs and pages come from the same list.
     */
    private List<VieBuyingSessionBean.DataBean> data;
    private ArrayList<Fragment> fragments;
    private String startTime;
    private String endTime;

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter only builds a VieBuyingPresenter tagged with this screen's simpleName.
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelOnDestroy(false);
        setContentLayout(R.layout.activity_viebuying);
    }

    protected VieBuyingPresenter newPresenter() {
        return new VieBuyingPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("限时抢购");
        setTitleColor(R.color.white);
        setTopBarColor(R.color.red_F9526C);
        setLeftIcon(R.mipmap.ic_back_white);
        setRightIcon(R.mipmap.ic_cos_search_white);
        // Looks up both views again by the same ids, overwriting the references set by the binding
        // class.
        viebuying_viewPager = (ViewPager) findViewById(R.id.vie_buying_viewPager);
        viebuyingTablayout = (TabLayout) findViewById(R.id.vie_buying_tablayout);
        ((VieBuyingPresenter) presenter).loadSessions();
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        Bundle bundle = new Bundle();
        // Both times stay null until showSessions has seen a non-empty session list.
        bundle.putString("shopType", "VieBuying");
        bundle.putString("startTimeAll", startTime);
        bundle.putString("endTimeAll", endTime);
        openActivityWithBundle(SearchActivity.class, bundle);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSessions(VieBuyingSessionBean result) {
        this.result = new ArrayList<>();
        this.result.add(result);

        List<VieBuyingSessionBean.DataBean> data = result.getData();
        if (data != null && !data.isEmpty()) {
            // The span runs from the first session's start to the last one's end, e.g. sessions
            // 10:00–12:00 and 12:00–14:00 give startTime 10:00 and endTime 14:00.
            startTime = data.get(0).getStartTime();
            endTime = data.get(data.size() - 1).getEndTime();
        }

        // The outer loop runs exactly once, since result holds one bean; a null data list becomes
        // empty, so no pages are made.
        fragments = new ArrayList<>();
        for (int i = 0; i < this.result.size(); i++) {
            this.result.get(i).getTime();
            this.data = this.result.get(i).getData();
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            for (int i1 = 0; i1 < this.data.size(); i1++) {
                // Each page fragment gets its own session's start, end and state as arguments.
                Bundle bundle = new Bundle();
                bundle.putString("Start", this.data.get(i1).getStartTime());
                bundle.putString("End", this.data.get(i1).getEndTime());
                bundle.putInt("State", this.data.get(i1).getState());
                VieBuyingListFragment vieBuyingListFragment = new VieBuyingListFragment();
                vieBuyingListFragment.setArguments(bundle);
                fragments.add(vieBuyingListFragment);
            }
        }
        MarketingPagerAdapter marketingPagerAdapter = new MarketingPagerAdapter(getSupportFragmentManager(), this, fragments);
        viebuying_viewPager.setAdapter(marketingPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so tab i matches session i and
        // getTabAt(i) stays in range.
        viebuyingTablayout.setupWithViewPager(viebuying_viewPager);
        // label each tab by session state; the running session's tab is selected
        for (int i = 0; i < this.data.size(); i++) {
            int state = this.data.get(i).getState();
            // A state other than 0, 1 or 2 keeps the adapter's title; if several sessions have
            // state 1, the last of them ends up selected.
            if (state == 0) {
                viebuyingTablayout.getTabAt(i).setText(this.data.get(i).getLimitTime() + "\n已开抢");
            } else if (state == 1) {
                viebuyingTablayout.getTabAt(i).setText(this.data.get(i).getLimitTime() + "\n抢购中");
                viebuyingTablayout.getTabAt(i).select();
            } else if (state == 2) {
                viebuyingTablayout.getTabAt(i).setText(this.data.get(i).getLimitTime() + "\n即将开抢");
            }
        }
    }
}
