/*
 * Shows the user's parking records in a list that loads page 1 when the fragment is first seen and
 * fetches more pages as the user scrolls. onCreateView inflates the layout, binds it and builds
 * the adapter with an empty list. The first request comes from setUserVisibleHint once the view
 * exists, or from onViewCreated when no hint has arrived yet, and only while the list is empty.
 * Each load-more advances pageNum and asks the presenter for that page. On success the presenter
 * calls appendData, and a short page turns load-more off.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车记录
 */

public class ParkRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ParkRecordContract.ParkRecordView {

    /**
     * Filled in by the view binding when ButterKnife.bind runs in onCreateView, and set to null
     * again on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until onCreateView, so setUserVisibleHint can tell that no view exists yet.
     */
    private View rootView;
    private ParkRecordAdapter adapter;

    //标记数据是否加载过
    private boolean dataLoaded = false;

    //标记是否调用过setUserVisibleHint()
    private boolean hintReceived;

    /**
     * Set in onAttach by casting the context to Activity, and used to inflate the empty view.
     */
    private Activity activity;

    /**
     * The same instance is handed to the adapter in initViews and appended to in appendData.
     */
    private List<SmartCarParkHistory.DataBean> dataList;
    /**
     * pageNum is 1-based and goes back to 1 in initViews. Each load-more asks for the next page
     * of pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Delegates to buildPresenter; the code here later casts presenter back to
     * ParkRecordPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static ParkRecordFragment newInstance(String type) {
        ParkRecordFragment fragment = new ParkRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both flags so each new instance starts as not loaded and not yet hinted.
        resetFlags();
    }

    private void resetFlags() {
        dataLoaded = false;
        hintReceived = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped without setting hintReceived, so
        // onViewCreated still checks visibility itself.
        if (rootView == null) return;
        hintReceived = true;
        if (isVisibleToUser) {
            loadDataIfEmpty(true);
            dataLoaded = true;
        } else if (dataLoaded) {
            loadDataIfEmpty(false);
            dataLoaded = false;
        }
    }

    //列表中还没有数据时才请求数据
    private void loadDataIfEmpty(boolean load) {
        // The empty check stops a second request for page 1 when the fragment is shown again; for
        // example, with 20 rows already loaded, a new visible hint sends nothing.
        if (load && adapter != null && adapter.getData().size() == 0) {
            ((ParkRecordPresenter) presenter).loadRecords(pageSize, pageNum);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.template_rv_no_refresh, container, false);
        ButterKnife.bind(this, rootView);
        // initViews must run after ButterKnife.bind, since it uses recyclerView.
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created but got no usable
        // hint, so the first page still loads once.
        if (!hintReceived && getUserVisibleHint()) {
            loadDataIfEmpty(true);
            dataLoaded = true;
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ParkRecordAdapter();

        // The adapter shows this layout while its data list is empty.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_data,null));
        // Registers this fragment so onLoadMoreRequested fires as the list scrolls toward its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);

        //初始化一个集合，并且绑定给adapter
        dataList = new ArrayList<>();
        // A rebuilt view starts again from page 1 with an empty list.
        pageNum = 1;
        adapter.setNewData(dataList);
    }

    @Override
    protected void initData() {

    }

    protected ParkRecordPresenter buildPresenter(){
        return new ParkRecordPresenter(tag);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Once appendData has turned load-more off, no further page is requested.
        if (adapter.isLoadMoreEnable()) {
            // Advanced before the request; starting from 1, the first load-more asks for page 2.
            pageNum++;
            ((ParkRecordPresenter) presenter).loadRecords(pageSize, pageNum);
        }
    }

    @Override
    public void appendData(List<SmartCarParkHistory.DataBean> data) {
        // A null page ends load-more and leaves the rows already shown in place.
        if (data == null) { //  没有了数据
            adapter.loadMoreEnd();
            return;
        }
        // A page of fewer than 20 rows is taken as the last, the same number as pageSize's initial
        // value; for example, 7 rows on page 3 turns load-more off.
        if (data.size() < 20) adapter.setEnableLoadMore(false);
        dataList.addAll(data);
        // Refreshes the displayed rows from dataList after the append.
        adapter.replaceData(dataList);
        // Clears the in-progress load-more state so the next scroll can trigger another page.
        adapter.loadMoreComplete();
    }
}
