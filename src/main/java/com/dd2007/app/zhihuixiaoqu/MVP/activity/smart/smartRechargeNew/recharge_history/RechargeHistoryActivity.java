/*
 * Shows a paged list of records for the card in the "Cardno" intent extra, using the same page and
 * firstLoad bookkeeping. initView requests page 1. The adapter's load-more listener requests the
 * current page once a non-empty first page has been shown. showHistory replaces or appends rows
 * and then increments page. The list sits inside a SmartRefreshLayout whose own load-more is
 * switched off. Failed responses with a false state reach showMessageToast, which also ends the
 * layout's refresh.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.recharge.ListRechargeHistoryAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity extends BaseActivity<RechargeHistoryPresenter> implements RechargeHistoryContract.RechargeHistoryView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ListRechargeHistoryAdapter adapter;
    /**
     * While true, load-more requests are suppressed; only a non-empty page 1 in showHistory clears
     * it.
     */
    boolean firstLoad = true;
    private String cardNo;
    /**
     * Next page to request, starting at 1. It is incremented after each response passed to
     * showHistory, empty or not.
     */
    private int page = 1;

    @Override
    protected RechargeHistoryPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_history);
    }


    protected RechargeHistoryPresenter buildPresenter() {
        return new RechargeHistoryPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTitleText("充电记录");
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        // This must run after the view binding has set mSmartRefresh. Paging comes from the
        // adapter's listener in initData, not from the layout's own load-more.
        disableLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListRechargeHistoryAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        cardNo = getIntent().getStringExtra("Cardno");
        presenter.loadHistory(cardNo, page);
    }

    private void disableLoadMore() {
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setRefreshHeader(new com.scwang.smartrefresh.layout.header.FalsifyHeader(this));
    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!firstLoad) {
                    // Inside the anonymous listener, presenter, cardNo and page resolve to the
                    // activity's fields and are read when the end of the list is reached.
                    presenter.loadHistory(cardNo, page);
                }
            }
        }, recyclerView);
    }

    @Override
    public void showMessageToast(String message) {
        // The presenter callback reports a false state through this method, so every failed
        // response shows the toast and then calls mSmartRefresh.finishRefresh().
        super.showMessageToast(message);
        mSmartRefresh.finishRefresh();
    }

    /**
     * 展示数据
     */
    @Override
    public void showHistory(RechargeHistoryResponse rechargeHistoryResponse) {
        // Example: a page 1 of 20 rows replaces the list and sets page to 2. A page 2 of 5 rows is
        // appended and page becomes 3. An empty page 3 calls loadMoreEnd and page becomes 4.
        if (rechargeHistoryResponse.getData() != null && !rechargeHistoryResponse.getData().isEmpty()) {
            if (page == 1) {
                adapter.setNewData(rechargeHistoryResponse.getData());
                firstLoad = false;
            } else {
                adapter.loadMoreComplete();
                adapter.addData(rechargeHistoryResponse.getData());
            }
        } else {
            adapter.loadMoreEnd();
        }
        page++;
    }
}
