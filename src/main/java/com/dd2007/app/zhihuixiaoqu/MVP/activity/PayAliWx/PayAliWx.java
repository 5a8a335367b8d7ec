/*
 * Runs one payment flow on a half-black screen. The launching intent supplies a MapBean with a URL
 * and parameters, and the presenter submits them. Its callbacks then have this activity start
 * Alipay on a worker thread, send a WeChat Pay request, or open the password screen. Alipay
 * results come back through PayResultHandler, WeChat results through an EventBus event and the
 * password through onActivityResult, and the Alipay and WeChat results meet in finishPayment.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayResult;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.ChairDoSuccess;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MapBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayAliWx extends BaseActivity implements PayContract.PayView {

    private IWXAPI wxApi;
    /**
     * Created lazily by showAliPay and set to null on back press or destroy, which drops any
     * Alipay result not yet delivered.
     */
    private PayResultHandler handler;
    private HashMap<String, String> payParams;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.half_black_bg);

        // Guarded because EventBus rejects a second registration of the same subscriber.
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        handleIntent(getIntent());
    }

    /**
     * A missing intent, MapBean or URL throws, while an empty parameter map toasts and closes the
     * page. Because onNewIntent also calls this, a new intent starts a fresh payment on the same
     * presenter and overwrites its saved amount.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("CarPayAliWx intent is null");
        }
        MapBean mapBean = (MapBean) intent.getSerializableExtra("map_bean");
        if (mapBean == null) {
            throw new NullPointerException("CarPayAliWx mapBean is null");
        }
        String httpURL = mapBean.getURL();
        if (TextUtils.isEmpty(httpURL)) {
            throw new NullPointerException("CarPayAliWx the httpURL is null");
        }
        payParams = mapBean.getMap();   //支付参数
        if (payParams.size() == 0) {
            ToastUtils.showShort("支付参数为空，请重新尝试");
            finish();
            return;
        }
        ((PayPresenter) presenter).startPayment(httpURL, payParams);
    }

    protected PayPresenter newPresenter() {
        return new PayPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        releasePayHandler();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        releasePayHandler();
        super.onBackPressed();
    }

    /**
     * 移除未处理的支付结果消息并释放 Handler
     */
    private void releasePayHandler() {
        // Code 1 is the only message showAliPay sends; removing it stops a queued result from
        // running after the user has left.
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Static and holding the activity weakly, so a pending message does not keep the activity in
     * memory; if it has been collected, the user is asked to retry instead.
     */
    private static class PayResultHandler extends Handler {

        private WeakReference<Activity> activityRef;
        private PayAliWx activity;

        public PayResultHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activity = (PayAliWx) activityRef.get();
            if (activity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            switch (msg.what) {
                case 1:
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);
                    String resultStatus = payResult.getResultStatus();
                    String message = payResult.getResult();
                    activity.handlePayResult(resultStatus, message);
                    break;
            }
        }
    }

    /**
     * 支付宝结果的返回状态码
     */
    private void handlePayResult(String resultStatus, String message) {
        // Only "9000" leads to the success path, and "6001" is treated as a cancellation; every
        // other code, "6002" included, takes the failure path.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功");
            finishPayment(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showShort("取消支付");
            finishPayment(false, "取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
            ToastUtils.showShort("支付失败");
            finishPayment(false, "支付失败");
        } else {
            ToastUtils.showShort("支付失败");
            finishPayment(false, "支付失败");
        }
    }

    /**
     * Routes on the message as well as the flag. Success with the success text asks the server to
     * confirm, and the failure text ends through onPayFinished so ChairDoSuccess is posted.
     * Anything else, such as a cancellation, only closes the page. A WeChat event with isSuccess
     * true but another text therefore falls to the later branches.
     */
    private void finishPayment(boolean isSuccess, String failMessage) {
        if (isSuccess && failMessage.equals("支付成功")) {
            ((PayPresenter) presenter).checkPayNotify();
        } else if (failMessage.equals("支付失败")) {
            onPayFinished(false, "支付失败");
        } else {
            finish();
        }
    }

    /**
     * 用在微信支付的EventBus回传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState wxPayState){
        // The WeChat state text is passed on as the message, so it must match the exact strings
        // finishPayment compares against.
        finishPayment(wxPayState.isSuccess(), wxPayState.getState());
    }

    @Override
    public void showError() {
        ToastUtils.showShort("意外错误，请重新打开");
        finish();
    }

    @Override
    public void showAliPay(String payOrder) {
        if (handler == null) {
            handler = new PayResultHandler(this);
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay screen returns, so it runs on this worker
                // thread and hands the result to the main thread through the handler.
                PayTask alipay = new PayTask(PayAliWx.this);
                Map<String, String> result = alipay.payV2(payOrder, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Read once into a local so a release that nulls the field between the check and
                // the send cannot dereference null; if it is already null, the result is dropped.
                PayResultHandler resultHandler = handler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWxPay(WxPayResultBean.DataBean data) {
        // Every PayReq field is copied from the server's signed order reply; the outcome arrives
        // later as an EventBusWxpayState event.
        wxApi = WXAPIFactory.createWXAPI(this, data.getAppid(), false);

        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        wxApi.sendReq(request);
    }

    @Override
    public void showPasswordInput() {
        startActivityForResult(new Intent(this, InputPwdActivity.class), 1001);
    }

    @Override
    public void onPayFinished(boolean isSuccess, String failMessage) {
        finish();
        EventBus.getDefault().post(new ChairDoSuccess(isSuccess, failMessage));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result for request 1001, such as the user backing out, is treated as a
        // cancellation and simply closes the page.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String password = data.getStringExtra("pwd");
            ((PayPresenter) presenter).payWithPassword(password);
        } else if (requestCode == 1001) {
            finishPayment(false, "取消支付");
        }
    }
}
