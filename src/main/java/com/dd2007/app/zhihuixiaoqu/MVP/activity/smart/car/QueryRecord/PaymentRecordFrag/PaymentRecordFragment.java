/*
 * Shows the user's parking payment records in a list that loads page 1 when first seen and more
 * pages on scroll. onCreateView inflates and binds the layout, then builds the adapter around an
 * empty dataList. The first request comes from setUserVisibleHint once the view exists, or from
 * onViewCreated if no hint came, and only while the list is empty. Load-more advances pageNum and
 * asks the presenter for that page. The presenter calls appendData with the result, and a short
 * page turns load-more off.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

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
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPayHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */

public class PaymentRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, PaymentRecordContract.PaymentRecordView {

    /**
     * Set by the view binding during ButterKnife.bind in onCreateView, and set to null on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until onCreateView, which lets setUserVisibleHint ignore hints that come before the
     * view.
     */
    private View rootView;
    private PaymentRecordAdapter adapter;


    //标记这个fragment的数据是否加载过
    private boolean dataLoaded;

    //标记是否调用过setUserVisibleHint()
    private boolean hintReceived;

    /**
     * Cast from the context in onAttach, which assumes an Activity host; used to inflate the empty
     * view.
     */
    private Activity activity;

    /**
     * The list handed to the adapter in initViews, and grown by appendData.
     */
    private List<SmartCarPayHistory.DataBean> dataList;
    private int pageNum = 1;
    /**
     * pageNum is 1-based and goes back to 1 in initViews. Each load-more asks for the next page of pageSize rows.
     */
    private int pageSize = 20;

    /**
     * Delegates to buildPresenter; presenter is later cast back to PaymentRecordPresenter.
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

    public static PaymentRecordFragment newInstance(String type) {
        PaymentRecordFragment fragment = new PaymentRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.template_rv_no_refresh, container, false);
        // Binding must come before initViews, which uses recyclerView.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // An early hint is dropped without setting hintReceived, so onViewCreated checks
        // visibility on its own.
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
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance starts with both flags cleared.
        resetFlags();
    }
    //列表中还没有数据时才请求数据
    private void loadDataIfEmpty(boolean load) {
        // Requests only while no rows are present; for example, if page 1 already gave 20 rows,
        // showing the fragment again sends nothing.
        if (load && adapter != null && adapter.getData().size() == 0) {
            ((PaymentRecordPresenter) presenter).loadRecords(pageSize, pageNum);
        }
    }

    private void resetFlags() {
        dataLoaded = false;
        hintReceived = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads once for a fragment that is visible at view creation but got no usable hint.
        if (!hintReceived && getUserVisibleHint()) {
            loadDataIfEmpty(true);
            dataLoaded = true;
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentRecordAdapter();

        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_data,null));

        // Makes onLoadMoreRequested fire as the list nears its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        //初始化一个集合，并且绑定给adapter
        dataList = new ArrayList<>();
        // A recreated view restarts from page 1 with a new empty list.
        pageNum = 1;
        adapter.setNewData(dataList);
    }

    @Override
    protected void initData() {

    }

    protected PaymentRecordPresenter buildPresenter(){
        return new PaymentRecordPresenter(tag);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void appendData(List<SmartCarPayHistory.DataBean> data) {
        // Null data ends load-more and keeps the current rows.
        if (data == null) { //  没有了数据
            adapter.loadMoreEnd();
            return;
        }
        // Fewer than 20 rows, which equals pageSize's initial value, marks the last page; for
        // example, 12 rows on page 2 stops further requests.
        if (data.size() < 20) adapter.setEnableLoadMore(false);
        dataList.addAll(data);
        // Refreshes the shown rows from dataList after the append.
        adapter.replaceData(dataList);
        // Clears the loading state so another page can be requested.
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is made after appendData has disabled load-more.
        if (adapter.isLoadMoreEnable()) {
            // Incremented first, so the first scroll-triggered request from page 1 asks for page
            // 2.
            pageNum++;
            ((PaymentRecordPresenter) presenter).loadRecords(pageSize, pageNum);
        }
    }
}
