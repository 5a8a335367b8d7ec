/*
 * Hosts the payment flow behind a half-black background layout. handleIntent reads the order map
 * from the launching intent and asks PayPresenter for the payment accounts. The list goes to
 * PayWayBoard, and the choice returned there fills params before submitPay sends the order.
 * PostPayCallback then routes the reply to the Alipay thread, the WeChat SDK, the UnionPay plugin
 * or a web page. Balance payments first pass through InputPwdActivity and a password check.
 * Results finish the activity and post an AppPayResultEvent on the default EventBus, built from
 * the fields set in handleIntent plus the chosen payWay.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayResult;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OtherPlatAccountResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付中转页面
 */
public class AppPayAndPayTypePortalActivity extends BaseActivity implements com.chinaums.pppay.unify.UnifyPayListener, PayContract.PayView {

    /**
     * Value returned by PayWayBoard under "pay_way". onActivityResult and startUnionPay match it
     * against "0", "1" and "2". It stays null until the board returns, so an earlier result event
     * carries a null way.
     */
    String payWay;
    /**
     * Recreated on each showWxPay call with the app id taken from the server reply.
     */
    private IWXAPI wxApi;
    /**
     * 订单参数
     */
    private Map<String, String> params;
    /**
     * bean实体
     */
    private PayMapBean mapBean;

    /**
     * Filled by showPayWayBoard. onActivityResult searches it for the account whose userPayType
     * matches the chosen way, so it must be set before the board's result arrives.
     */
    private List<OtherPlatAccountResponse.DataBean> payAccounts;
    /**
     * 订单金额
     */
    private String payMoney;
    /**
     * Passed through unchanged from the intent into every result event this activity posts.
     */
    private String payState;
    /**
     * Created lazily by startAliPay and cleared by releasePayHandler. The Alipay worker reads it
     * once before posting, so clearing it drops a late result.
     */
    private PayHandler payHandler;
    /**
     * Order from the latest startUnionPay call. onResume uses its id and tableDate to poll the
     * order state.
     */
    private AppUnifiedorderResponse.DataBean orderData;
    /**
     * Holds "yinlian" while a UnionPay request is outstanding and is reset to "" before each
     * resubmission. Because it starts as "", onResume can call equals on it before any payment.
     */
    private String payChannel = "";

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter so a subclass can supply a more specific PayPresenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.half_black_bg);
        // Registration has to happen before any payment starts, because the WeChat outcome only
        // reaches getWxPayResult through EventBus. The guard skips a second register for the same
        // instance.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning from the UnionPay plugin, asks the server for the order state.
        // QueryPayResultCallback then reports success or failure through onPayResult. Polling
        // repeats on every resume while payChannel stays "yinlian".
        if (payChannel.equals("yinlian")) {
            ((PayPresenter) presenter).queryPayResult(orderData.getOrderId(), orderData.getTableDate());
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler first means an Alipay result still being computed is discarded
        // rather than delivered to a finished activity.
        releasePayHandler();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Throws if the intent or its "map_bean" extra is missing. If the order map is empty, it
     * toasts and finishes without querying accounts.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("CarPayAliWx intent is null");
        }
        mapBean = (PayMapBean) intent.getSerializableExtra("map_bean");
        payMoney = intent.getStringExtra("payMoney");
        payState = intent.getStringExtra("payState");
        if (mapBean == null) {
            throw new NullPointerException("CarPayAliWx mapBean is null");
        }
        params = mapBean.getMap();
        if (params.size() == 0) {
            ToastUtils.showShort("支付参数为空，请重新尝试");
            finish();
            return;
        }
        params.containsKey("payUse");
        // The account query gets its own map built from a subset of params. companyId and houseId
        // are added only when present. payScence and typePay (sent as "type") are copied even when
        // absent, which yields null values.
        Map<String, String> map = new HashMap<>();
        if (params.containsKey("companyId")) {
            map.put("companyId", params.get("companyId"));
        }
        if (params.containsKey("houseId")) {
            map.put("houseId", params.get("houseId"));
        }
        map.put("payScence", params.get("payScence"));
        map.put("type", params.get("typePay"));
        map.put("appType", "ZHXQ");
        ((PayPresenter) presenter).queryPayAccounts(map);
        // Makes this activity the UnionPay plugin's listener, so the plugin's codes arrive in
        // onResult.
        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(this).setListener(this);
    }

    /**
     * 子类重写返回一个最精确的presenter
     */
    protected PayPresenter buildPresenter() {
        return new PayPresenter(simpleName);
    }

    /**
     * 发送支付宝支付请求
     */
    @Override
    public void startAliPay(final String payInfo) {
        // The Handler binds to the looper of the thread calling startAliPay. The Alipay result is
        // handled on that thread.
        if (payHandler == null) {
            payHandler = new PayHandler(AppPayAndPayTypePortalActivity.this);
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay UI, which is why it runs on
                // its own thread rather than the caller's.
                PayTask alipay = new PayTask(AppPayAndPayTypePortalActivity.this);
                //获取支付宝支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                //将结果回传
                PayHandler handler = payHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        //启动支付宝支付线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取支付宝支付结果
     */
    private void handleAliPayStatus(final String resultStatus, final String resultInfo) {
// 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
// 支付成功
            ToastUtils.showShort("支付成功");
            onPayResult(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
// 用户中途取消支付操作
            ToastUtils.showShort("取消支付");
            onPayResult(false, "取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
// 支付失败
            ToastUtils.showShort("支付失败");
            onPayResult(false, "支付失败");
        } else {
            // Every other status, including a null one, is reported as a failure.
            ToastUtils.showShort("支付失败");
            onPayResult(false, "支付失败");
        }
    }


    /**
     * 微信支付返回
     *
     * @param resultPayEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState resultPayEvent) {
        // WeChat's outcome arrives as an EventBus event on the main thread. Its state string
        // becomes the message of the result event.
        onPayResult(resultPayEvent.isSuccess(), resultPayEvent.getState());
    }

    /**
     * 支付结果
     *
     * @param isSuccess
     * @param msg
     */
    @Override
    public void onPayResult(boolean isSuccess, String msg) {
        // The activity finishes before the event is posted. params is non-null here once
        // handleIntent has passed. mainIds is attached as the record id only when it is non-empty.
        finish();
        AppPayResultEvent appPayResultEvent = new AppPayResultEvent(isSuccess, msg, (payWay),
                TimeUtils.getNowString());
        appPayResultEvent.setMoney(payMoney);
        appPayResultEvent.setPayState(payState);
        if (!TextUtils.isEmpty(params.get("mainIds"))) {
            appPayResultEvent.setRecordId(params.get("mainIds"));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(appPayResultEvent);
    }

    private void releasePayHandler() {
        // Removes any queued Alipay result (what = 1) so it is not handled after destroy.
        if (payHandler != null && payHandler.hasMessages(1)) {
            payHandler.removeMessages(1);
        }
        payHandler = null;
    }

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep it
     * alive. If the activity has been collected, the handler shows a retry toast instead.
     */
    private static class PayHandler extends Handler {

        private WeakReference<Activity> activityRef;

        private AppPayAndPayTypePortalActivity activity;

        public PayHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (AppPayAndPayTypePortalActivity) activityRef.get();
            if (activity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            switch (msg.what) {
                case 1: {
                    // msg.obj is the raw map returned by payV2. PayResult pulls resultStatus out
                    // of it for handleAliPayStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    activity.handleAliPayStatus(resultStatus, payResult.getResult());
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void showWxPay(AppUnifiedorderResponse.DataBean payResp) {
        //发送微信支付请求
        wxApi = WXAPIFactory.createWXAPI(this, payResp.getAppid(), false);
        PayReq req = new PayReq();
        req.appId = payResp.getAppid();
        req.partnerId = payResp.getPartnerid();
        req.prepayId = payResp.getPrepayid();
        req.packageValue = payResp.getPackageX();
        req.nonceStr = payResp.getNoncestr();
        req.timeStamp = payResp.getTimestamp();
        req.sign = payResp.getSign();
        // The activity stays open after sending. The outcome returns later through getWxPayResult.
        wxApi.sendReq(req);
    }


    @Override
    public void openWebPay(String playUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", playUrl);
        // Web payment is handed to WebGDActivity under "play_url". This path finishes without
        // posting any result event.
        openActivityWithBundle(WebGDActivity.class, bundle);
        finish();
    }


    //调用银联
    @Override
    public void startUnionPay(AppUnifiedorderResponse.DataBean data) {
        //变更银联支付
        orderData = data;
        // Setting the flag makes onResume poll the order state when the plugin's screen closes.
        payChannel = "yinlian";
        com.chinaums.pppay.unify.UnifyPayRequest yinLian = new com.chinaums.pppay.unify.UnifyPayRequest();
        // payWay "1" selects channel "02" and "2" selects "01". Any other value leaves payChannel
        // unset on the request.
        if ("1".equals(payWay)) {
            yinLian.payChannel = "02";
        } else if ("2".equals(payWay)) {
            yinLian.payChannel = "01";
        }
        // payData is the server's appPayRequest object, serialized to JSON with the shared Gson
        // instance.
        yinLian.payData = GsonHolder.getGson().toJson(data.getAppPayRequest());
        com.chinaums.pppay.unify.UnifyPayPlugin.getInstance(this).sendPayRequest(yinLian);
    }

    @Override
    public void showPayWayBoard(String accounts) {
        // The list is parsed from the same JSON string forwarded to the board. The board's choice
        // is therefore matched against the accounts it displayed.
        payAccounts = JsonUtils.parseToT(accounts, OtherPlatAccountResponse.class).getData();
        //跳转到支付方式版
        Intent intent = new Intent(AppPayAndPayTypePortalActivity.this, PayWayBoard.class);
        intent.putExtra("board_money", payMoney);
        intent.putExtra("otherPlatAccount", accounts);
        // Request code 9002 is what onActivityResult uses to recognise the board's result.
        startActivityForResult(intent, 9002);
    }

    @Override
    public void reloadPayOrder() {
        // Called after a successful password check. It resubmits params, which already carry the
        // balance account fields set after the board returned.
        payChannel = "";
        ((PayPresenter) presenter).submitPay(mapBean.getUrl(), params);
    }


    /**
     * 支付结果回调
     *
     * @param payCode 返回码
     * @param msg     提示语
     */
    @Override
    public void onResult(String payCode, String msg) {
        // "0000" is success and every other code is failure. The plugin's message is passed
        // through unchanged.
        if (payCode.equals("0000")) {
            onPayResult(true, msg );
        } else {
            onPayResult(false, msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, from the board or the password screen, finishes the
        // activity and posts a cancel event.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9002) {
                //处理支付方式选择版的结果
                if (data != null) {
                    payWay = data.getStringExtra("pay_way");
                    OtherPlatAccountResponse.DataBean dataBean = null;
                    // Picks the first account whose userPayType matches the way. For example,
                    // payWay "1" takes the first account with type 7. If nothing matches, dataBean
                    // stays null and the activity simply stays open.
                    for (int i = 0; i < payAccounts.size(); i++) {
                        OtherPlatAccountResponse.DataBean dataBean1 = payAccounts.get(i);
                        if ("0".equals(payWay)) {
                            if (dataBean1.getUserPayType() == 8) {
                                dataBean = dataBean1;
                                break;
                            }
                        } else if ("1".equals(payWay)) {
                            if (dataBean1.getUserPayType() == 7) {
                                dataBean = dataBean1;
                                break;
                            }
                        } else if ("2".equals(payWay)) {
                            if (dataBean1.getUserPayType() == 6) {
                                dataBean = dataBean1;
                                break;
                            }
                        }
                    }
                    if (dataBean != null) {
                        // The chosen account's fields go into params, which submitPay sends.
                        // userPayType also tells PostPayCallback how to parse the reply.
                        params.put("appType", "ZHXQ");
                        params.put("payType", dataBean.getPayType() + "");
                        params.put("mchMsgId", dataBean.getId());
                        params.put("userPayType", dataBean.getUserPayType() + "");
                        params.put("payCanalType", dataBean.getPayCanalType() + "");
                        // Balance (payWay "0") first asks for the payment password under request
                        // code 1001.
                        if ("0".equals(payWay)) {
                            //余额支付
                            Intent intent = new Intent(this, InputPwdActivity.class);
                            startActivityForResult(intent, 1001);
                        } else {
                            payChannel = "";
                            //提交帐单
                            ((PayPresenter) presenter).submitPay(mapBean.getUrl(), params);

                        }
                    }
                } else {
                    ToastUtils.showShort("data is null");
                }
            } else if (requestCode == 1001) {
                //处理输入支付密码的返回结果
                String pwd = data.getStringExtra("pwd");
                ((PayPresenter) presenter).payByPassword(payMoney, pwd);
            }
        } else {
            finish();
            // Mirrors onPayResult but with a fixed "取消支付" message and a false flag.
            AppPayResultEvent appPayResultEvent = new AppPayResultEvent(false,
                    "取消支付",
                    payWay,
                    TimeUtils.getNowString());
            appPayResultEvent.setMoney(payMoney);
            appPayResultEvent.setPayState(payState);
            if (!TextUtils.isEmpty(params.get("mainIds"))) {
                appPayResultEvent.setRecordId(params.get("mainIds"));
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(appPayResultEvent);
        }
    }
}
