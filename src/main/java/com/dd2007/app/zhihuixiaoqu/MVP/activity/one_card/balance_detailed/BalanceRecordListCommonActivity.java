/*
 * One screen that runs in three modes, chosen by the "type" intent extra. "selectCard" lists the
 * cards passed in "card_list" and returns the tapped one to the caller; "turn_out_record" pages
 * through turn-out records for "card_no"; any other value, including none, shows balance details
 * for "card_no". initView sets the title and adapter for the mode and starts the first load
 * through BalanceRecordPresenter, and initData adds paging or card-click handling. Replies come
 * back through the BalanceRecordView methods, which fill the adapter of the current mode.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListBalanceDetailedAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ListTurnOutCardAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.ListTurnOutRecordAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import java.util.List;

public class BalanceRecordListCommonActivity extends BaseActivity implements BalanceRecordContract.BalanceRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListBalanceDetailedAdapter balanceDetailedAdapter;
    private ListTurnOutCardAdapter turnOutCardAdapter;
    private ListTurnOutRecordAdapter turnOutRecordAdapter;

    /**
     * Read once in onCreate; each branch in this class compares against it, and any value other
     * than the two named ones falls to balance-detail mode.
     */
    private String type;
    private List<AllChargeCardResponse.DataBean> cardList;
    /**
     * Card tapped in select mode; it stays null until a tap, so closing without a choice returns a
     * null card_bean.
     */
    private AllChargeCardResponse.DataBean selectedCard;

    private String cardNo;
    /**
     * Page number for turn-out records, starting at 1; page 1 replaces the list and any later page
     * is appended.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        cardList = (List<AllChargeCardResponse.DataBean>) getIntent().getSerializableExtra("card_list");
        cardNo = getIntent().getStringExtra("card_no");
        setContentLayout(R.layout.activity_recyclerview);
    }

    protected BalanceRecordPresenter buildPresenter() {
        // The screen's simpleName is passed through the presenter into BalanceRecordModel's
        // RequestHelper constructor.
        return new BalanceRecordPresenter(simpleName);
    }


    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(divider);
        // Select mode only sets the title here; its adapter is built in initData together with its
        // click handler.
        if ("selectCard".equals(type)) {
            setTitleText("选择卡片");
        } else if ("turn_out_record".equals(type)) {
            setTitleText("转出记录");
            ((BalanceRecordPresenter) presenter).loadTurnOutRecords(cardNo, pageIndex);
            turnOutRecordAdapter = new ListTurnOutRecordAdapter(this);
            turnOutRecordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(turnOutRecordAdapter);
        } else {
            setTitleText("余额明细");
            balanceDetailedAdapter = new ListBalanceDetailedAdapter();
            balanceDetailedAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(balanceDetailedAdapter);
            ((BalanceRecordPresenter) presenter).loadBalanceDetailed(cardNo);
        }
    }

    @Override
    protected void initData() {
        if ("turn_out_record".equals(type)) {
            // Each load-more request increments pageIndex before asking for it, so after the first
            // page from initView the requests go 2, 3, 4, and so on.
            turnOutRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex += 1;
                    ((BalanceRecordPresenter) presenter).loadTurnOutRecords(cardNo, pageIndex);
                }
            }, recyclerView);
        } else if ("selectCard".equals(type)) {
            turnOutCardAdapter = new ListTurnOutCardAdapter(this);
            turnOutCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes cardList directly because the adapter was given that same
                    // list through setNewData.
                    selectedCard = cardList.get(position);
                    // Tapping a card is handled like the back button, so onLeftButtonClick stores
                    // the choice in the result.
                    onLeftButtonClick(null);
                }
            });
            turnOutCardAdapter.setNewData(cardList);
            recyclerView.setAdapter(turnOutCardAdapter);
        }
    }

    @Override
    public void onLeftButtonClick(View view) {
        // In select mode the result is always RESULT_OK with card_bean, even when no card was
        // tapped; in that case card_bean is null.
        if ("selectCard".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("card_bean", selectedCard);
            setResult(RESULT_OK, intent);
        }
        super.onLeftButtonClick(view);
    }


    @Override
    public void showBalanceDetailed(List<OneCardBlanceDetailedResponse.DataBean> dataBeans) {
        balanceDetailedAdapter.setNewData(dataBeans);
    }

    @Override
    public void showTurnOutRecords(List<TurnOutRecordResponse.DataBean> dataBeans) {
        // pageIndex is the page most recently requested. For example, after two load-more calls it
        // is 3, so the reply is appended and the load-more footer is reset; for page 1 the list is
        // replaced.
        if (pageIndex == 1) {
            turnOutRecordAdapter.setNewData(dataBeans);
        } else {
            turnOutRecordAdapter.addData(dataBeans);
            turnOutRecordAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onNoMoreRecords() {
        // Called on a successful reply with an empty or null list; loadMoreEnd(true) ends
        // load-more and hides its footer. Because pageIndex was already incremented, it stays one
        // past the last page that had data.
        turnOutRecordAdapter.loadMoreEnd(true);
    }
}
