/*
 * Runs the smart-charging screen for one card and, optionally, one socket, both taken from the
 * "bundle_data" extras. On start it shows the station, socket and balance and asks the presenter
 * for fee rules; the response fills the explanation text and the rules popup and supplies
 * deviceAddress. Picking a package opens PayWayBoard for a result. The chosen pay way is then
 * merged with the package fields into payParams and handed to PayAliWx. The start button sends a
 * socket-control request, and the presenter answers through scheduleStatusQuery or showSocketInfo.
 * EventBus payment events trigger card reloads and the pay-result screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx.PayAliWx;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.chair.ListSmartChairActivityAdapter;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.ChairDoSuccess;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventRechargeRefresh;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChairClubLimitActivityBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.popup.AccountingRulesPopup;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   智能充电
 */
public class RechargeHomeNewActivity extends BaseActivity implements RechargeHomeContract.RechargeView {

    /**
     * Keys read from the "bundle_data" bundle in initView.
     */
    public static String EXTRA_DATA_BEAN = "databean";
    public static String EXTRA_SOCKET_BEAN = "SocketBean";
    public static String EXTRA_CARD_INFO_BEAN = "CardInfoBean";
    public static String EXTRA_SOCKET_ID = "SocketId";
    public static String EXTRA_STAKE_ID = "stakeId";
    public static String EXTRA_CARD_ID = "cardId";

    @BindView(R.id.rv_activity_list)
    RecyclerView rvActivityList;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_box_num)
    TextView tvBoxNum;
    @BindView(R.id.tv_socket_num)
    TextView tvSocketNum;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;

    /**
     * Cached card, replaced whenever showCardInfo delivers a fresh copy; almost every request
     * reads its card number, so it must come in the bundle.
     */
    RechargeCardInfoBean cardInfo;
    /**
     * A null value means no socket was chosen: the start button then does nothing, and station
     * numbers are taken from cardInfo instead.
     */
    RechargeSocketBean socketBean;
    private ListSmartChairActivityAdapter chairActivityAdapter;
    /**
     * Last package tapped in the list; its money, name, id and num are copied into the four string
     * fields below and later into payParams.
     */
    private ChairClubLimitActivityBean.DataBean selectedPackage;
    private AccountingRulesPopup rulePopup;

    private String socketId;
    private String stakeId;
    private String cardId;
    private String payMoney = "";
    private String packageName = "";
    private String packageId = "";
    private String packageNum = "";
    /**
     * Station position from the fee-rules response; it stays null until showAccountingRules runs
     * and is sent as deviceAddress in payParams.
     */
    private String deviceAddress;
    /**
     * Set by AppPayResult on a successful payment and cleared in onResume after the card is
     * reloaded, so the balance updates once the user returns to this screen.
     */
    private boolean needRefresh = false;
    private boolean payStarted = false;

    /**
     * Runs the delayed status queries; onDestroy clears its queue.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from buildPresenter, which builds a RechargeHomePresenter tagged with
        // this activity's simpleName.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_home_new);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needRefresh){
            ((RechargeHomePresenter) presenter).queryCardInfo(cardInfo.getCardno());
            needRefresh = false;
        }
    }

    protected RechargeHomePresenter buildPresenter() {
        return new RechargeHomePresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除注册信息
        EventBus.getDefault().unregister(this);
        // Drops any status query still waiting, so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {

        setTitleText("充电");
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);

        Bundle bundle = getIntent().getBundleExtra("bundle_data");

        if (bundle != null) {
            socketId = bundle.getString(EXTRA_SOCKET_ID);
            stakeId = bundle.getString(EXTRA_STAKE_ID);
            cardId = bundle.getString(EXTRA_CARD_ID);

            cardInfo = (RechargeCardInfoBean) bundle.getSerializable(EXTRA_CARD_INFO_BEAN);
            socketBean = (RechargeSocketBean) bundle.getSerializable(EXTRA_SOCKET_BEAN);

            showSocketAndBalance();


            // Replaces the default title with the card's device name.
            setTitleText(cardInfo.getDeviceName());
        }

        rvActivityList.setLayoutManager(new LinearLayoutManager(this));
        chairActivityAdapter = new ListSmartChairActivityAdapter(this, false);
        rvActivityList.setAdapter(chairActivityAdapter);

        // Fee-rule request: code is the card number, note is "A009", and name is the socket's
        // station number when a socket exists, otherwise the card's.
        RecordForm recordForm = new RecordForm();
        recordForm.setCode(cardInfo.getCardno());
        recordForm.setNote("A009");
        if (socketBean == null) {
            recordForm.setName(cardInfo.getStationno());
        } else {
            recordForm.setName(socketBean.getStationno());
        }

        ((RechargeHomePresenter) presenter).loadFeeRules(recordForm);
    }

    @Override
    protected void initData() {

        chairActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Package fields are kept in the activity because onActivityResult needs them
                // after PayWayBoard returns.
                selectedPackage = (ChairClubLimitActivityBean.DataBean) adapter.getData().get(position);

                payMoney = selectedPackage.getMoney();
                packageName = selectedPackage.getActiveName();
                packageId = selectedPackage.getId();
                packageNum = selectedPackage.getNum();


                Intent intent = new Intent(RechargeHomeNewActivity.this, PayWayBoard.class);
                intent.putExtra("board_money", selectedPackage.getMoney());

                // Request code 9002 is matched in onActivityResult to build the payment.
                startActivityForResult(intent, 9002);

            }
        });
    }

    /**
     * Hides the loading indicator and redraws; the station and socket labels and the "开始充电" text
     * appear only when a socket is known, while the balance is always shown.
     */
    private void showSocketAndBalance(){
        hideLoading();
        if (socketBean != null) {
            tvBoxNum.setText("电站编号：" + socketBean.getStationno());
            tvSocketNum.setText("插座编号：" + socketBean.getMacid());

            btnRecharge.setText("开始充电");
        }
        tvCardMoney.setText("余额：" + cardInfo.getAccmoney() + "元");
    }

    /**
     * Runs on the main thread; only a success event marks the card for reload, and the reload
     * waits until onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess())
            needRefresh = true;
    }

    @OnClick({R.id.btn_recharge, R.id.tv_rule,R.id.tv_card_home_pay_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:


                if (socketBean == null) {

                    return;

                }

                payStarted = true;
                // The balance string is parsed with Double.valueOf, so a non-numeric value throws
                // NumberFormatException. Example: 0.5 shows the low-balance toast and still sends
                // the request, while 0 shows the toast and sends nothing.
                Double balance = Double.valueOf(cardInfo.getAccmoney());
                if (balance < 1) {
                    showErrorToast("当前余额小于1元，请及时充值");
                }
                if (balance > 0) {
                    RecordForm recordForm = new RecordForm();
                    recordForm.setName(socketBean.getStationno());
                    recordForm.setType(socketBean.getMacid() + "");
                    recordForm.setCode(cardInfo.getCardno());
                    // Status "1" is sent with the socket's station and mac id to switch the socket
                    // on through the presenter's controlSocket.
                    recordForm.setStatus("1");

                    showLoading();
                    ((RechargeHomePresenter) presenter).controlSocket(recordForm);

                }
                break;
            case R.id.tv_rule:
                // The popup exists only after showAccountingRules has run; the window is dimmed to
                // 0.7 alpha, and the popup's dismiss listener restores it.
                if (rulePopup != null) {
                    rulePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    AndroidUtils.setWindowAlpha(this, 0.7f);
                } else {
                    showErrorToast("未设置计费规则");
                }
                break;
            case R.id.tv_card_home_pay_renew:
                // Opens the balance top-up screen for this card with card_type "0" and the stored
                // operator and house ids; the balance is sent as a parsed double.
                startActivity(new Intent(this, BalanceActivity.class)
                        .putExtra("card_no", cardInfo.getCardno())
                        .putExtra("card_type", "0")
                        .putExtra("operator_id", SpHelper.getSmartOperatorId())
                        .putExtra("house_id", SpHelper.getSmartHouseId())
                        .putExtra("card_balance", Double.valueOf(cardInfo.getAccmoney())));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == 9002) {

                if (data == null) {
                    ToastUtils.showShort("data is null");
                    return;
                }

                // The pay way drives the payUse and appPayType values below; switching on a null
                // String throws NullPointerException.
                String payway = data.getStringExtra("pay_way");
                MapBean mapBean = new MapBean();
                mapBean.setURL(ApiUrls.SmartGuardUrls.ChargeUrls.createActiveServiceDealRecordUrl);
                // Starts from the shared base parameters; the map is kept in the payParams field
                // so chairDoState can report the payment result later.
                payParams = mapBean.getBaseHashMap();//公共参数
                payParams.put("cardId", cardId);
                payParams.put("packageId", packageId);
                payParams.put("packageName", packageName);
                payParams.put("packageMoney", packageNum);
                payParams.put("payMoney", payMoney);
                payParams.put("deviceId", stakeId);
                if (socketBean == null) {
                    payParams.put("deviceNo", cardInfo.getStationno());
                } else {
                    payParams.put("deviceNo", socketBean.getStationno());//电站编号
                }
                payParams.put("deviceType", "0");
                payParams.put("deviceAddress", deviceAddress);
                payParams.put("houseId", SpHelper.getSmartHouseId());//小区Id
                payParams.put("operatorId", SpHelper.getSmartOperatorId());//业主Id
                payParams.put("payType", payway);//支付类型0  余额支付；1 支付宝支付；2 微信支付
                payParams.put("appType", "1");
                payParams.put("appPackage", AppUtils.getAppPackageName());//应用包名

                // Maps pay way to payUse and appPayType: "2" gives 4 and wxPay, "1" gives 12 and
                // aliPay, "0" gives 5 and yuE; any other value leaves both keys out.
                switch (payway) {
                    case "2"://微信支付
                        payParams.put("payUse", "4");
                        payParams.put("appPayType", "wxPay");

                        break;
                    case "1"://支付宝支付
                        payParams.put("payUse", "12");
                        payParams.put("appPayType", "aliPay");

                        break;
                    case "0"://余额支付
                        payParams.put("payUse", "5");
                        payParams.put("appPayType", "yuE");

                        break;
                }


                // The map is attached only after every key has been added.
                mapBean.setMap(payParams);

                Intent intent = new Intent(this, PayAliWx.class);
                intent.putExtra("map_bean", mapBean);
                startActivity(intent);

            }
        }
    }

    /**
     * Behaves the same as scheduleStatusQuery with a fixed 5000 ms delay.
     */
    @Override
    public void scheduleDefaultStatusQuery(final String status) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Statuses "1" and "3" build the query from the socket's mac id and station and
                // require socketBean; region matches the status.
                if (TextUtils.equals(status, "1")) {
                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(socketBean.getMacid()+"");
                    recordForm.setName(socketBean.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("1");

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                } else if (TextUtils.equals(status, "3")) {

                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(socketBean.getMacid() + "");
                    recordForm.setName(socketBean.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("3");

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                } else {
                    // Every other status builds the query from the card's own mac id and station,
                    // with region "2" and the card's powermoney as category.
                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(cardInfo.getMacid() + "");
                    recordForm.setName(cardInfo.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("2");
                    recordForm.setCategory(cardInfo.getPowermoney());

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                }
            }
        }, 5000);
    }

    /**
     * Posts one status query after delay ms; status selects which device fields and region are
     * sent, as in scheduleDefaultStatusQuery, and each run re-reads the current cardInfo.
     */
    @Override
    public void scheduleStatusQuery(final String status, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(status, "1")) {
                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(socketBean.getMacid()+"");
                    recordForm.setName(socketBean.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("1");

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                } else if (TextUtils.equals(status, "3")) {

                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(socketBean.getMacid() + "");
                    recordForm.setName(socketBean.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("3");

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                } else {
                    RecordForm recordForm = new RecordForm();
                    recordForm.setCode(cardInfo.getCardno());
                    recordForm.setType(cardInfo.getMacid() + "");
                    recordForm.setName(cardInfo.getStationno());
                    recordForm.setLevel(socketId);
                    recordForm.setRegion("2");
                    recordForm.setCategory(cardInfo.getPowermoney());

                    ((RechargeHomePresenter) presenter).queryRechargeStatus(recordForm);
                }
            }
        }, delay);
    }

    /**
     * Decides whether to leave the screen. When cardState is 0 and the socket's stateX is 1, it
     * shows "开电失败" and stays. Any other stateX with cardState 0, or cardState 1, posts
     * EventRechargeRefresh(true) and finishes. Other card states do nothing.
     */
    @Override
    public void showSocketInfo(RechargeSocketInfo.DataBean data) {
        RechargeCardInfoBean cardInfoBean = data.getCardInfo();
        RechargeSocketBean socket = data.getSocket();
        if (cardInfoBean.getCardState() == 0) {
            if (socket.getStateX() == 1) {
                showMessageToast("开电失败");
            } else {
                EventBus.getDefault().post(new EventRechargeRefresh(true));


                finish();
            }
        } else if (cardInfoBean.getCardState() == 1) {
            EventBus.getDefault().post(new EventRechargeRefresh(true));
            finish();
        }
    }

    /**
     * Replaces the cached card so later requests and the balance label use the new data.
     */
    @Override
    public void showCardInfo(RechargeCardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
        showSocketAndBalance();
    }

    /**
     * Fills the explanation from the first degree price, so a groupHour of 4 yields
     * "…最低计费一块钱充电4小时。". Null or empty prices give "未设置计费规则". The popup is built either way, so
     * tapping the rule link always opens it once this has run.
     */
    @Override
    public void showAccountingRules(AccountingRulesResponse response) {

        deviceAddress = response.getStationPos();
        String explain;
        if (response.getDegreePrices() != null && !response.getDegreePrices().isEmpty()) {
            explain = "1、按秒计费，最低计费一块钱充电" + response.getDegreePrices().get(0).getGroupHour() + "小时。" +
                    "\n2、系统检测到充电完成后，自动断电结束计费。" +
                    "\n3、拔掉插头或手机端结束充电，断电结束计费。" +
                    "\n4、避免影响您的出行，请确认正常充电后再离开。";
        } else {
            explain = "未设置计费规则";
        }
        tvExplain.setText(explain);

        rulePopup = new AccountingRulesPopup(RechargeHomeNewActivity.this, response);
        rulePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AndroidUtils.setWindowAlpha(RechargeHomeNewActivity.this, 1f);
            }
        });
    }

    /**
     * payParams is null until a payment has been prepared, and then no result screen opens; a
     * success still reloads the card to refresh the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairDoState(ChairDoSuccess event) {
        if (payParams != null) {
            // The package name goes into the result's project slot, and the start time is passed
            // empty.
            showPayResult(event.isSuccess(), payParams.get("payType"), payParams.get("payMoney"), payParams.get("packageName"), "");

        }

        if (event.isSuccess())
            ((RechargeHomePresenter) presenter).queryCardInfo(cardInfo.getCardno());
    }


    /**
     * Bundles the payment outcome under the keys pay_result, money, time, pay_type and project,
     * then opens PayResultActivity.
     */
    private void showPayResult(boolean paySuccess, String payType, String payMoney, String chairId, String startTime) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", paySuccess);
        bundle.putString("money", payMoney);
        bundle.putString("time", startTime);
        bundle.putString("pay_type", payType);
        bundle.putString("project", chairId);

        openActivityWithBundle(PayResultActivity.class, bundle);

    }

    /**
     * Holds the activity only weakly. Runnables posted with postDelayed run directly and never
     * reach handleMessage, so handleMessage handles only plain messages, showing "请重试" if the
     * activity has been collected.
     */
    private static class ActivityHandler extends Handler {


        private WeakReference<Activity> activityRef;
        private RechargeHomeNewActivity activity;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            activity = (RechargeHomeNewActivity) activityRef.get();
            if (activity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
        }
    }

    /**
     * Parameters of the most recent payment; they are built in onActivityResult and read by
     * chairDoState.
     */
    HashMap<String, String> payParams;

}
