/*
 * Shows the user's balance above a paged list of balance records, filtered by record type.
 * Requests go from here through MyMoneyPresenter and the model, and their callbacks answer through
 * showMoney, showDealRecords and onEmptyState. pageIndex, pageCount and cate are shared by
 * pull-to-refresh, load-more, the type popup, onResume and the payment event. Each path that
 * restarts the list sets pageIndex to 1 first, because showDealRecords replaces the list only on
 * page 1 and appends otherwise.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian.TiXianActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListMyMoneyOwneyDealRecordAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.StringRecyclerAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MoneyType;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OwnerDealRecordResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：我的余额</p>
 */
public class MyMoneyActivity extends BaseActivity<MyMoneyPresenter> implements View.OnClickListener, MyMoneyContract.MyMoneyView, OnRefreshListener {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnRight)
    Button btn_cate;//类型选择
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Not bound by ButterKnife; it is taken from the header view in initHeadView and is null
     * before that.
     */
    TextView moneyText;//我的余额
    private String money;//我的余额
    /**
     * pageCount stays 0 until the first record response sets it to the server's total page count.
     */
    private int pageIndex = 1, pageCount;//当前页，总页数
    /**
     * The empty string selects all types, matching the popup's first entry.
     */
    private String cate = "";//筛选类型：0：充值，1：返现，2：消费，3：推荐奖励，4：物业缴费，5：订单定金，6：议价尾款
    private ListMyMoneyOwneyDealRecordAdapter dealAdapter;//底部列表适配器
    private PopupWindow cateWindow;
    private List<MoneyType> moneyTypes;
    /**
     * Only onRefresh sets this to false, so after the first pull-to-refresh each onResume reloads
     * page 1 as well as the balance.
     */
    boolean refreshed = true;//true：刷新此页面时不请求列表，只获取余额，false：刷新此页面时请求列表数据

    @Override
    protected MyMoneyPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_money);
    }

    protected MyMoneyPresenter buildPresenter() {
        return new MyMoneyPresenter(simpleName);
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setTitleText("我的余额");
        setLeftIcon(R.mipmap.ic_back_black);
        setRightText("全部");
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new ListMyMoneyOwneyDealRecordAdapter(this);
        mRecyclerView.setAdapter(dealAdapter);
        initHeadView();
        // Starts the first load through onRefresh, which fetches page 1 of the list; the balance
        // comes from onResume.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        dealAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index advances before the check, so with pageCount 3 a request made on page
                // 3 moves it to 4 and sends nothing.
                pageIndex++;
                if (pageIndex <= pageCount) {
                    presenter.loadDealRecords(pageIndex, cate);
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadMoneyAndScore();//查询余额
        if (!refreshed) {
            // This reloads page 1 with the current filter, so showDealRecords replaces the list.
            pageIndex = 1;
            presenter.loadDealRecords(pageIndex, cate);//无刷新重新请求列表数据
        }
    }

    private void initHeadView() {
        // Inflated against the recycler's parent but not attached, so addHeaderView can place it
        // at the top of the list.
        View headView = getLayoutInflater().inflate(R.layout.head_view_my_money, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_recharge = headView.findViewById(R.id.tv_recharge);//充值
        TextView tv_withdraw = headView.findViewById(R.id.tv_withdraw);//提现
        moneyText = headView.findViewById(R.id.tv_my_money);//我的余额
        tv_recharge.setOnClickListener(this);
        tv_withdraw.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        dealAdapter.addHeaderView(headView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                showCateWindow();
                break;
            case R.id.tv_recharge://充值
                openActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw://提现
                Intent intent = new Intent(this, TiXianActivity.class);
                // money holds the text set by showMoney and is null if no balance has arrived yet.
                intent.putExtra("data_string", money);
                startActivity(intent);
                break;
        }
    }

    private void showCateWindow() {
        // The popup, its list and its adapter are built once and reused; later calls only show it.
        if (cateWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.popwindow_money_cate, null);//引用一个布局
            // Width is 280 pixels; the last argument makes the popup focusable.
            cateWindow = new PopupWindow(contentView, 280, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (moneyTypes == null) {
                moneyTypes = new ArrayList<>();
            }
            // Entries are added only on this first build, and a clicked row's position indexes
            // this list, so row 0 is the all-types entry with an empty cate.
            moneyTypes.add(new MoneyType("全部", ""));
            moneyTypes.add(new MoneyType("充值", "0"));
            moneyTypes.add(new MoneyType("返现", "1"));
            moneyTypes.add(new MoneyType("消费", "2"));
            moneyTypes.add(new MoneyType("推荐奖励", "3"));
            moneyTypes.add(new MoneyType("物业缴费", "4"));
            moneyTypes.add(new MoneyType("订单定金", "5"));
            moneyTypes.add(new MoneyType("议价尾款", "6"));
            final StringRecyclerAdapter adapter = new StringRecyclerAdapter();
            adapter.setNewData(moneyTypes);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (moneyTypes != null) {
                        // A new filter restarts at page 1 so showDealRecords replaces the old list
                        // instead of appending to it; the button then shows the chosen type's
                        // label.
                        cate = moneyTypes.get(position).getCate();
                        pageIndex = 1;
                        presenter.loadDealRecords(pageIndex, cate);
                        btn_cate.setText(moneyTypes.get(position).getType());
                        //隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
                        if (cateWindow != null && cateWindow.isShowing()) {
                            cateWindow.dismiss();
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);
            // A background drawable is set so that the outside-touch dismissal below takes effect.
            cateWindow.setBackgroundDrawable(new BitmapDrawable());
            cateWindow.setOutsideTouchable(true); // 设置点击窗口外边窗口消失
            cateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
        }
        // The window is dimmed to half alpha while the popup shows; the dismiss listener above
        // restores full alpha.
        if (!cateWindow.isShowing()) {
            setWindowAlpha(0.5f);
            cateWindow.showAsDropDown(btnRight, -20, 10);
        }
    }

    /**
     * <p>描述：设置添加屏幕的背景透明度</p>
     * <p>
     * 1、背景透明度
     * 2、设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which dims everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void showMoney(MoneyAndScoreResponse.DataBean data) {
        // This also ends the pull-to-refresh animation, so the balance reply can close a refresh
        // as well as the list reply.
        hideLoading();
        mSmartRefreshLayout.finishRefresh();
        // Kept as text for the withdraw screen's extra.
        money = String.valueOf(data.getMoney());
        moneyText.setText("¥ " + money);
    }

    @Override
    public void showDealRecords(List<OwnerDealRecordResponse.DataBean> data, int parms) {
        hideLoading();
        // onEmptyState here only finishes the refresh animation.
        onEmptyState();
        pageCount = parms;
        if (data != null) {//如果data有值
            // Traced with 3 pages: page 1 replaces the list; page 2 appends and re-arms load-more;
            // page 3 appends, skips loadMoreComplete and is ended by the last-page check below.
            if (pageIndex == 1) {
                dealAdapter.setNewData(data);
            } else {
                dealAdapter.addData(data);
                if (pageIndex != parms) {
                    dealAdapter.loadMoreComplete();
                }
            }
        } else {//如果data没值，无更多数据
            // A null list ends loading more, whatever the page.
            dealAdapter.loadMoreEnd(false);
        }
        // This also covers a one-page result: with pageIndex 1 and parms 1 the list is replaced
        // and load-more ends at once.
        if (pageIndex == parms) {//如果到了最后一页，无更多数据
            dealAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onEmptyState() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * EventBus回调
     *
     * @param event 微信支付状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(EventBusWxpayState event) {
        if (event.isSuccess()) {
            // The balance and the list are reloaded here, the list from page 1 with the current filter.
            presenter.loadMoneyAndScore();
            pageIndex = 1;
            presenter.loadDealRecords(pageIndex, cate);//微信支付成功返回刷新列表数据
        } else {
            // A failed payment leaves the balance and the list as they are; only the loading
            // indicator is hidden.
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only page 1 of the list with the current filter; the balance is
        // not requested here.
        pageIndex = 1;
        presenter.loadDealRecords(pageIndex, cate);
        refreshed = false;
    }
}
