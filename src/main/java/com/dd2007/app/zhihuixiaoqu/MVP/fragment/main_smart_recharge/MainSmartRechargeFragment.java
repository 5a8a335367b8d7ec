/*
 * Shows the user's smart-charging card: balance, charging state and elapsed charging time, with
 * actions to scan and charge, stop charging, and open the balance and history screens. The
 * presenter loads the card when the view is created and on pull-to-refresh, then calls
 * showCardInfo, which starts or stops timers on timerHandler according to the card's state. Timer
 * ticks and delayed re-queries are all posted on that one handler, so each
 * removeCallbacksAndMessages(null) cancels them together. EventBus events from payment and refresh
 * screens trigger a re-query, either at once or on the next resume.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history.ChargeMoneyHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseFragment;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventRechargeRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartRechargeFragment extends BaseFragment implements RechargeContract.RechargeView, TextDialog.ButtonListener, OnRefreshListener {
    @BindView(R.id.ll_recharge_time)
    LinearLayout llRechargeTime;
    @BindView(R.id.tv_recharge_time)
    TextView tvRechargeTime;
    @BindView(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @BindView(R.id.state_recharge)
    TextView tv_state;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private View rootView;
    /**
     * Both flags start false through resetState in onCreate; visibleHint is raised by
     * setUserVisibleHint once the view exists.
     */
    private boolean initialized;
    private boolean visibleHint;
    /**
     * Latest card from the presenter, null until the first showCardInfo; click handlers test it
     * for null to decide whether a card is bound.
     */
    private RechargeCardInfoBean cardInfo;
    /**
     * 1 once the charging timers are running for the current charge, 0 otherwise; it keeps
     * repeated state-1 results from restarting the timers.
     */
    private int rechargeState = 0;
    private String operatorId;
    private String houseId;
    /**
     * Charging start time read by the timer ticks; TimeUtils parses it with its default pattern,
     * so it must be in that format.
     */
    private String powerTime;
    private Intent scanIntent = null;
    /**
     * Set by a successful payment event and consumed in onResume, so the card is queried once when
     * the user returns.
     */
    private boolean needCardRefresh = false;
    private MainSmartFragment parentFragment;
    private Activity activity;
    private Unbinder unbinder;


    public MainSmartRechargeFragment() {
    }

    public static MainSmartRechargeFragment newInstance() {
        return new MainSmartRechargeFragment();
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            hideLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until the view exists nothing happens; after that any call sets visibleHint true,
        // whichever way visibility changed.
        if (rootView == null)
            return;
        visibleHint = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so the check avoids that exception on
        // a repeated onCreate; the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view destruction and reused, so it is detached from any
        // earlier parent first, because a View can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_hw_recharge, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // Binding runs on every onCreateView because onDestroyView unbinds and nulls the bound
        // fields each time.
        unbinder = ButterKnife.bind(this, rootView);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        // activity was set in onAttach, which runs before onCreateView.
        scanIntent = new Intent(activity, ScanActivity.class);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPolling(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a successful payment event and only when a card is already known;
        // clearing the flag keeps later resumes from querying again.
        if (needCardRefresh && cardInfo != null) {
            ((SmartRechargePresenter) presenter).queryRechargeInfo(cardInfo.getCardno());
            needCardRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Cancels every pending tick and delayed query; with followUser it also reloads the card and
     * resets rechargeState to 0, so a charging card restarts the timers in showCardInfo.
     */
    private void startPolling(boolean followUser) {
        timerHandler.removeCallbacksAndMessages(null);
        if (followUser) {
            ((SmartRechargePresenter) presenter).loadCard();
            rechargeState = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecharingCardInfo(EventRechargeRefresh eventCardInfo) {
        // Requeries at once, but only when the event's state is true and a card is already loaded.
        if (eventCardInfo.isState() && cardInfo != null) {
            ((SmartRechargePresenter) presenter).queryRechargeInfo(cardInfo.getCardno());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecharingCardInfo(AppPayResultEvent eventCardInfo) {
        // Only sets the flag; the query itself runs in onResume.
        if (eventCardInfo.isSuccess()) {
            needCardRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh eventCardInfo) {
        // autoRefresh starts the refresh layout, which calls onRefresh and reloads the card.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The cast requires the parent fragment to be a MainSmartFragment or absent; the context
        // must be an Activity.
        parentFragment = (MainSmartFragment) getParentFragment();
    }

    private void resetState() {
        initialized = false;
        visibleHint = false;
    }

    @Override
    protected SmartRechargePresenter createPresenter() {
        return new SmartRechargePresenter(tag);
    }

    @OnClick({R.id.ll_blance, R.id.ll_container_recharge, R.id.ll_rechargeHistory, R.id.ll_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            // While the card is charging (state 1) the tap asks to stop; otherwise, including when
            // no card is loaded, it opens the scanner with scan_type "recharge".
            case R.id.ll_container_recharge:
                if (cardInfo == null) {
                    Bundle b = new Bundle();
                    b.putString("scan_type", "recharge");
                    scanIntent = new Intent(activity, ScanActivity.class);
                    startActivity(scanIntent.putExtras(b));
                } else {
                    if (cardInfo.getCardState() == 1) {
                        showStopChargeDialog();
                        return;
                    } else {
                        Bundle b = new Bundle();
                        b.putString("scan_type", "recharge");
                        scanIntent = new Intent(activity, ScanActivity.class);
                        startActivity(scanIntent.putExtras(b));
                    }
                }
                break;
            case R.id.ll_recharge:
                // The history screens need the card number, so without a card the user is told to
                // scan a socket code first.
                if (cardInfo != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("Cardno", cardInfo.getCardno());
                    openActivity(ChargeMoneyHistoryActivity.class, mBundle);
                } else {
                    showFailure("请先扫描插座码绑定运营商");
                }
                break;
            case R.id.ll_blance:
                // An empty balance string is refused here because Double.valueOf would throw on
                // it; the balance screen gets the card number, card type "0", the stored operator
                // and house ids and the parsed balance.
                if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getAccmoney())) {
                    startActivity(new Intent(getContext(), BalanceActivity.class)
                            .putExtra("card_no", cardInfo.getCardno())
                            .putExtra("card_type", "0")
                            .putExtra("operator_id", operatorId)
                            .putExtra("house_id", houseId)
                            .putExtra("card_balance", Double.valueOf(cardInfo.getAccmoney())));
                } else {
                    showFailure("请先扫描插座码绑定运营商");
                }
                break;
            case R.id.ll_rechargeHistory:
                if (cardInfo != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("Cardno", cardInfo.getCardno());
                    openActivity(RechargeHistoryActivity.class, mBundle);
                } else {
                    showFailure("请先扫描插座码绑定运营商");
                }

                break;
        }
    }

    @Override
    public void showCardInfo(RechargeCardInfoBean cardInfo) {
        // The refresh spinner stops on every result, whether or not it holds a card.
        mSmartRefresh.finishRefresh();
        this.cardInfo = cardInfo;

        // A null result becomes an empty bean, so cardInfo is non-null afterwards, while the UI
        // below is updated only from the parameter, which stays null.
        if (this.cardInfo == null) {
            this.cardInfo = new RechargeCardInfoBean();
        }
        if (cardInfo != null) {
            tvRechargeBalance.setText(cardInfo.getAccmoney());
            // Example: a first state-1 result with rechargeState 0 shows "0分钟", ticks the elapsed
            // time now and every 60 s, queues one query after 5 s and sets rechargeState to 1. A
            // second state-1 result only updates powerTime and the balance. State -1 and every
            // other state clear the timers and hide the time row.
            if (cardInfo.getCardState() == 1) {
                powerTime = cardInfo.getPowertime();
                if (rechargeState != 1) {
                    tv_state.setText("结束充电");
                    tvRechargeTime.setText("0分钟");
                    llRechargeTime.setVisibility(View.VISIBLE);
                    timerHandler.sendEmptyMessage(TIMING_60S);
                    timerHandler.sendEmptyMessageDelayed(TIMING_10S, 5000);
                    rechargeState = 1;
                }
            } else if (cardInfo.getCardState() == -1) {
                rechargeState = 0;
                tv_state.setText("会员卡禁用");
                llRechargeTime.setVisibility(View.INVISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
            } else {
                rechargeState = 0;
                tv_state.setText("开始充电");
                llRechargeTime.setVisibility(View.INVISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void saveOperatorInfo(String operatorId, String houseId) {
        this.operatorId = operatorId;
        this.houseId = houseId;
        // Also stored through SpHelper, so the ids outlive this fragment.
        SpHelper.setSmartHouseId(houseId);
        SpHelper.setSmartOperatorId(operatorId);
    }

    @Override
    public void finishRefreshing() {
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void scheduleRetryRefresh(String tag) {
        // The tag is ignored; the card is queried again after 5000 ms, and posting on timerHandler
        // lets any removeCallbacksAndMessages(null) cancel it.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((SmartRechargePresenter) presenter).queryRechargeInfo(cardInfo.getCardno());
            }
        }, 5000);
    }

    @Override
    public void scheduleRefresh(String diffTime, int delay) {
        // diffTime is ignored; delay is in milliseconds.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((SmartRechargePresenter) presenter).queryRechargeInfo(cardInfo.getCardno());
            }
        }, delay);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((SmartRechargePresenter) presenter).loadCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers stop before unbinding, because unbind nulls tvRechargeTime and a pending tick
        // would write to it.
        timerHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    private void showStopChargeDialog() {
        new TextDialog.Builder(getContext())
                .setContent("您确定要结束充电吗？")
                .setListener(this)
                .create()
                .show();
    }

    @Override
    public void onConfirmClick() {
        //结束充电
        RecordForm form = new RecordForm();
        // submitRecharge sends name as "code", type as "macid", code as "cardNo" and status as
        // "operation", so this posts the station number, the macid, the card number and operation
        // "-1".
        form.setName(cardInfo.getStationno());
        form.setType(cardInfo.getMacid() + "");
        form.setCode(cardInfo.getCardno());
        form.setStatus("-1");
        ((SmartRechargePresenter) presenter).recharge(form);
        // Cancelling the timers and resetting rechargeState lets a later state-1 result start them
        // again.
        showLoading();
        timerHandler.removeCallbacksAndMessages(null);
        rechargeState = 0;
    }

    @Override
    public void onSelect(int type) {
    }

    /**
     * Message codes for timerHandler; each name gives its tick period.
     */
    static final int TIMING_60S = 10060;
    static final int TIMING_1S = 10001;
    static final int TIMING_10S = 10005;
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, so ticks run there and can update views.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String diffTime;
            switch (msg.what) {
                case TIMING_60S:
                    // Precision 3 formats the time from powerTime to now in day, hour and minute
                    // units; an empty result keeps the previous text, and the tick repeats every
                    // 60000 ms until the handler is cleared.
                    diffTime = TimeUtils.getFitTimeSpan(powerTime, TimeUtils.getNowString(), 3);
                    if (!TextUtils.isEmpty(diffTime))
                        tvRechargeTime.setText(diffTime);
                    Logger.infoWithTag(tag+"--","TIMING_60S");
                    timerHandler.sendEmptyMessageDelayed(TIMING_60S, 60000);
                    break;
                case TIMING_1S:
                    // Same span with precision 4, which adds seconds, repeating every 1000 ms.
                    diffTime = TimeUtils.getFitTimeSpan(powerTime, TimeUtils.getNowString(), 4);
                    tvRechargeTime.setText(diffTime);
                    Logger.infoWithTag(tag+"--","TIMING_1S");
                    timerHandler.sendEmptyMessageDelayed(TIMING_1S, 1000);
                    break;
                case TIMING_10S:
                    Logger.infoWithTag(tag+"--","TIMING_10S");
                    ((SmartRechargePresenter) presenter).queryRechargeInfo(cardInfo.getCardno());
                    break;
            }
        }
    };
}
