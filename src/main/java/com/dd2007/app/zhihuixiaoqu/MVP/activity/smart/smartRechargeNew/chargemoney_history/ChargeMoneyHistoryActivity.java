/*
 * Shows a paged list of records for the card number passed in the "Cardno" intent extra. initView
 * sets up the list and asks the presenter for page 1. The presenter's callback later calls
 * showHistory, which fills or extends the adapter and then advances page. Once a non-empty first
 * page has been shown, firstLoad turns false, and the adapter's load-more listener set in initData
 * asks for whatever page now holds. The fields page and firstLoad are the state shared by the
 * request side and the result side.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.recharge.ListChargeMoneyHistoryAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryActivity extends BaseActivity<ChargeMoneyHistoryPresenter> implements ChargeMoneyHistoryContract.ChargeMoneyHistoryView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListChargeMoneyHistoryAdapter adapter;
    /**
     * Stays true until a non-empty page 1 is shown, and while true the load-more listener sends no
     * request. An empty first page leaves it true, so no further pages are asked for.
     */
    boolean firstLoad = true;
    private String cardNo;
    /**
     * 1-based number of the next page to request. showHistory increments it after every response
     * that reaches the view, whether or not that response held rows.
     */
    private int page = 1;

    @Override
    protected ChargeMoneyHistoryPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_chargemoney_history);
    }


    protected ChargeMoneyHistoryPresenter buildPresenter() {
        return new ChargeMoneyHistoryPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTitleText("充值记录");
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new ListChargeMoneyHistoryAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        cardNo = getIntent().getStringExtra("Cardno");
        presenter.loadHistory(cardNo, page);
    }

    @Override
    protected void initData() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!firstLoad) {
                    ChargeMoneyHistoryActivity.this.presenter.loadHistory(cardNo, page);
                }
            }
        }, recyclerView);
    }

    /**
     * 展示数据
     */
    @Override
    public void showHistory(ChargeMoneyHistoryResponse chargeMoneyHistoryResponse) {
        // Example: page 1 returns 10 rows, so the list is replaced and page becomes 2. Scrolling
        // to the end then fetches page 2, whose rows are appended, and page becomes 3. An empty
        // page 3 calls loadMoreEnd, and page becomes 4.
        if (chargeMoneyHistoryResponse.getData() != null && !chargeMoneyHistoryResponse.getData().isEmpty()) {
            if (page == 1) {
                adapter.setNewData(chargeMoneyHistoryResponse.getData());
                firstLoad = false;
            } else {
                adapter.loadMoreComplete();
                adapter.addData(chargeMoneyHistoryResponse.getData());
            }
        } else {
            adapter.loadMoreEnd();
        }
        page++;
    }
}
