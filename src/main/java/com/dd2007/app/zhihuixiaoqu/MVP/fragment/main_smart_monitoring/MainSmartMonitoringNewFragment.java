/*
 * Shows the camera list for the user's current home and opens a live player or playback screen
 * from each row. The adapter and click handling are set up in onCreateView. A first load starts
 * when the fragment becomes visible, either from onViewCreated or from setUserVisibleHint.
 * initViews asks MonitoringPresenter to load only while the list is empty. The presenter reports
 * back through showMonitoringList and finishRefreshing. Hiding the fragment cancels requests under
 * the fragment's tag, the same tag given to the presenter's model, and closes the refresh header.
 * Pull-to-refresh always reloads.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB.MonitoringDBActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB.MonitoringPlayAliActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListSmartMonitoringNewAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MonitoringBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class MainSmartMonitoringNewFragment extends BaseFragment implements MonitoringContract.MonitoringView, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ListSmartMonitoringNewAdapter adapter;
    private Activity activity;
    private View rootView;
    /**
     * True from the moment a visible-load starts until the fragment is hidden, so cancelling
     * happens only when a load was started.
     */
    private boolean isDataRequested;
    /**
     * Set once setUserVisibleHint runs with a view present, so onViewCreated does not start a
     * second load for the same visibility.
     */
    private boolean isInitialized;
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    public static MainSmartMonitoringNewFragment newInstance(String type) {
        MainSmartMonitoringNewFragment fragment = new MainSmartMonitoringNewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Fragments switched by show/hide get this callback rather than a visibility hint, so
            // the loading dialog is dismissed here.
            hideLoading();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when the bound views are still null, so it is
        // ignored until rootView exists.
        if (rootView == null) {
            return;
        }
        isInitialized = true;
        if (isVisibleToUser) {
            setLoading(true);
            isDataRequested = true;
        } else {
            // Only undo a load this fragment started; a hide without a prior show does nothing.
            if (isDataRequested) {
                setLoading(false);
                isDataRequested = false;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_recyclerview_smartrefresh, container, false);
        ButterKnife.bind(this, rootView);
        // initData needs the bound mRecyclerView, so it must run after ButterKnife.bind.
        initData();
        mSmartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is used; the list arrives in one response.
        mSmartRefresh.setEnableLoadMore(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created and whose visibility
        // hint came before the view existed.
        if (!isInitialized && getUserVisibleHint()) {
            setLoading(true);
            isDataRequested = true;
        }
    }

    private void setLoading(boolean loading) {
        if (loading) {
            initViews();
        } else {
            // Cancels pending OkHttpUtils requests tagged with the fragment's tag, then stops the
            // refresh animation.
            OkHttpUtils.getInstance().cancelTag(tag);
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Loading is skipped once the list has rows, so returning to the tab does not refetch;
        // onRefresh bypasses this check.
        if (adapter != null && adapter.getData().size() == 0) {
            if (BaseApplication.getHomeDetailBean() != null) {
                ((MonitoringPresenter) presenter).loadMonitoringData();
            } else {
                // Without home details there is no house id to query, so the refresh is closed and
                // a toast explains why.
                mSmartRefresh.finishRefresh();
                ToastUtils.showShort("暂无业主信息，无法获取摄像头");
            }
        }
    }

    @Override
    protected void initData() {
        // activity is set in onAttach, which runs before onCreateView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListSmartMonitoringNewAdapter(this);
        View empty = LayoutInflater.from(activity).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(empty);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are dispatched by child view id; position indexes the adapter's current
                // data.
                final MonitoringBean monitoringBean = (MonitoringBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.ll_goto_zb:
                        bundle.putString("monitoring_url", "http://" + monitoringBean.getDomainId() + "/" + monitoringBean.getAppName() + "/" + monitoringBean.getStreamName() + ".m3u8");
                        // The live-view count POST is sent without a callback, and the player
                        // opens without waiting for it.
                        new RequestHelper(null).getPostFormBuilder().url(ApiUrls.SmartGuardUrls.addLiveNumUrl)
                                .addParams("id", monitoringBean.getId())
                                .addParams("showType", "1")
                                .build().execute(null);
                        MobclickAgent.onEvent(activity.getApplicationContext(), "videoLive");
                        openActivity(MonitoringPlayAliActivity.class, bundle);
                        break;
                    case R.id.ll_goto_db:
                        bundle.putString("monitoring_id", monitoringBean.getId());
                        bundle.putString("monitoring_name", monitoringBean.getName());
                        MobclickAgent.onEvent(activity.getApplicationContext(), "videoBack");
                        openActivity(MonitoringDBActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host context that is not an Activity makes this cast throw ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void finishRefreshing() {
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the flags so a re-created instance starts with no load in progress.
        resetFlags();
    }

    private void resetFlags() {
        isDataRequested = false;
        isInitialized = false;
    }

    protected MonitoringPresenter buildPresenter() {
        // The fragment's tag goes to the model, so cancelTag in setLoading can reach its requests.
        return new MonitoringPresenter(tag);
    }

    @Override
    public void showMonitoringList(List<MonitoringBean> monitoringList) {
        // An empty list shows the adapter's empty view and leaves initViews free to reload later.
        hideLoading();
        mSmartRefresh.finishRefresh();
        adapter.setNewData(monitoringList);
    }

    // Listener callback registered on mSmartRefresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refetches even when the list already has rows, unlike initViews.
        if (BaseApplication.getHomeDetailBean() != null) {
            ((MonitoringPresenter) presenter).loadMonitoringData();
        } else {
            mSmartRefresh.finishRefresh();
            ToastUtils.showShort("暂无业主信息，无法获取摄像头");
        }
    }
}
