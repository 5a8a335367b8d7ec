/*
 * Hosts an H5 ordering and payment page in a WebView and connects it to native payment and phone
 * calls. The page is loaded with a Referer header and calls back through the JsBridge object
 * registered as "DD2007": fee-payment calls store a WYFeePayH5Bean in wyFeePay and pass it to the
 * presenter, while phone calls open a dial dialog. The presenter reports back through the PayView
 * methods, and startPay runs the Alipay SDK on a worker thread. The Alipay result map is posted to
 * payHandler on the main thread, which on success sends follow-up requests built from the same
 * wyFeePay. Once wyFeePay is set, onResume reloads the page and, for WeChat pay, asks the
 * presenter to confirm the order one second later.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayResult;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYFeePayWXResponse;
import com.dd2007.app.zhihuixiaoqu.view.popup.CouponPopup;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity implements WebOrderContract.PayView {

    private WebView webView;

    /**
     * Read from the "play_url" extra; openMwebPage starts another instance of this activity with
     * the WeChat H5 pay URL under the same key.
     */
    private String playUrl;
    /**
     * Written from the JavaScript bridge thread and read when the dial button is pressed, so the
     * click always uses the latest number.
     */
    private String phoneNumber;

    private OrderCommitH5Bean orderCommit;
    private OrderCommitTwoPayH5Bean orderCommitTwoPay;
    /**
     * Holds the last fee-payment request from the page; a non-null value drives the reload in
     * onResume and the follow-up calls after a successful Alipay result.
     */
    private WYFeePayH5Bean wyFeePay;
    private CouponPopup couponPopup;

    private String fallbackText = "";
    /**
     * Built on the first showCallDialog call and reused after that.
     */
    private AlertDialog callDialog;
    /**
     * Sent with the first load and again with every http(s) navigation that
     * shouldOverrideUrlLoading intercepts.
     */
    private Map<String, String> headers;
    /**
     * Kept so onDestroy can interrupt the Alipay worker thread.
     */
    private Thread payThread;

    /**
     * createPresenter delegates here; the presenter gets the activity's simpleName.
     */
    protected WebOrderPresenter buildPresenter() {
        return new WebOrderPresenter(simpleName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web);

        // The loading indicator stays up until onPageFinished hides it.
        showLoading();
        webView = (WebView) findViewById(R.id.webview);
        // Settings and clients are installed before loadUrl so the bridge and the URL interception
        // already apply to the first page.
        initWebSettings();
        initWebClients();

        playUrl = getIntent().getStringExtra("play_url");
        headers = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headers.put("Referer", "http://mall.example");
        } else {
            headers.put("Referer ", "http://mall.example");
        }
        webView.loadUrl(playUrl, headers);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // wyFeePay is set only by the bridge payment calls, so a plain visit never reloads here;
        // it does once a payment has been started.
        if (wyFeePay != null) {
            webView.reload();

            // Only WeChat payments are confirmed here, posted through payHandler with a 1000 ms
            // delay rather than run at once.
            if (wyFeePay.getPayType().equals("wxpay")) {
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       ((WebOrderPresenter) presenter).confirmPayment(wyFeePay.getOrderId());
                    }
                }, 1000L);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings settings;
        settings = webView.getSettings();
        // The object's @JavascriptInterface methods become callable from page script as DD2007;
        // WebView invokes them on a background thread, not the UI thread.
        webView.addJavascriptInterface(new JsBridge(), "DD2007");
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https页面不加载http脚本，http图片照常显示
        }
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Each method runs on a WebView background thread, which is why showing the dialog is posted
     * with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void call(String phone) {
            // An empty or null number shows a toast instead of the dialog; getCallPhone below
            // behaves the same way.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("未获取到卖家电话");
            } else {
                phoneNumber = phone;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCallDialog();
                    }
                });
            }
        }

        @JavascriptInterface
        public void getCallPhone(String phone) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("未获取到卖家电话");
            } else {
                phoneNumber = phone;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCallDialog();
                    }
                });
            }
        }

        @JavascriptInterface
        public void topReturn(String returnValue) {
            // The argument is ignored; the page simply closes the activity.
            finish();
        }

        @JavascriptInterface
        public void getFeeWXPay(
                String xinghao,
                String orderNo,
                String payType,
                String ids,
                String shopId,
                String youhuiName,
                String title,
                String type,
                String payMoney,
                String shopPhone,
                String money,
                String idss,
                String productId,
                String jiesuanMoneys,
                String ZhifuMoney,
                String kemu,
                String kemuNames) {

            // The WeChat route packs seventeen strings, including orderNo, kemu and kemuNames,
            // into wyFeePay; setting this field is what makes onResume reload and confirm after
            // the user returns.
            wyFeePay = new WYFeePayH5Bean(
                    xinghao,
                    orderNo,
                    payType,
                    ids,
                    shopId,
                    youhuiName,
                    title,
                    type,
                    payMoney,
                    shopPhone,
                    money,
                    idss,
                    productId,
                    jiesuanMoneys,
                    ZhifuMoney,
                    kemu,
                    kemuNames);
            ((WebOrderPresenter) presenter).payPropertyFeeByWeChat(wyFeePay);
        }

        @JavascriptInterface
        public void getFeeZFBPay(
                String xinghao,
                String payType,
                String ids,
                String shopId,
                String youhuiName,
                String title,
                String type,
                String payMoney,
                String shopPhone,
                String money,
                String idss,
                String productId,
                String jiesuanMoneys,
                String ZhifuMoney) {

            // The Alipay route takes fourteen strings, with no orderNo, kemu or kemuNames, and
            // uses the shorter bean constructor.
            wyFeePay = new WYFeePayH5Bean(
                    xinghao,
                    payType,
                    ids,
                    shopId,
                    youhuiName,
                    title,
                    type,
                    payMoney,
                    shopPhone,
                    money,
                    idss,
                    productId,
                    jiesuanMoneys,
                    ZhifuMoney);
            ((WebOrderPresenter) presenter).payPropertyFee(wyFeePay);
        }
    }

    /**
     * The dialog is built once; later calls only show it again when it is hidden.
     */
    private void showCallDialog() {
        if (callDialog == null) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("拨打电话");
            builder.setMessage(phoneNumber);
            // The negative slot is the dial button and the positive slot is cancel; ACTION_DIAL
            // only fills in the dialer and does not place the call, so no call permission is
            // needed.
            builder.setNegativeButton("拨打", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The number is checked again at click time, because the field may have
                    // changed since the dialog was built.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        if (callDialog != null && callDialog.isShowing()) {
                            callDialog.dismiss();
                        }
                        ToastUtils.showShort("电话获取失败，请重新再试");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }
                }
            });
            builder.setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callDialog != null && callDialog.isShowing()) {
                        callDialog.dismiss();
                    }
                }
            });

            callDialog = builder.create();

        }
        if (!callDialog.isShowing()) {

            callDialog.show();

        }
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
    }

    @Override
    public void submitOrder() {
        // orderCommit takes precedence over orderCommitTwoPay, and nothing happens when both are
        // null; submitPayment applies the same order.
        if (orderCommit != null) {
            ((WebOrderPresenter) presenter).commitMaidanOrder(
                    orderCommit.getPayMoney(),
                    orderCommit.getOrderId(),
                    orderCommit.getShopId(),
                    orderCommit.getBusinessName(),
                    orderCommit.getBusinessId(),
                    orderCommit.getProductId(),
                    orderCommit.getMoneyType(),
                    orderCommit.getOperatorId());
        } else if (orderCommitTwoPay != null) {
            ((WebOrderPresenter) presenter).commitTwoPayOrder(orderCommitTwoPay);
        }
    }

    @Override
    public void submitPayment() {
        // The loading indicator is hidden before either commit call is made.
        hideLoading();
        if (orderCommit != null) {
            ((WebOrderPresenter) presenter).commitCouponOrder(
                    orderCommit.getPayMoney(),
                    orderCommit.getIndentNo(),
                    orderCommit.getCouponId(),
                    orderCommit.getTitle(),
                    orderCommit.getCouponMoney(),
                    orderCommit.getCashBackId(),
                    orderCommit.getOrderId(),
                    orderCommit.getShopId(),
                    orderCommit.getMoneyType(),
                    orderCommit.getBusinessId(),
                    orderCommit.getBusinessName(),
                    orderCommit.getBusinessUserId(),
                    orderCommit.getCouponType(),
                    orderCommit.getProductId(),
                    orderCommit.getJiaofeiOrDingdan(),
                    orderCommit.getOperatorId(),
                    orderCommit.getCashMoney(),
                    orderCommit.getPayType());

        } else if (orderCommitTwoPay != null) {
            ((WebOrderPresenter) presenter).commitTwoPayOrderAlt(orderCommitTwoPay);
        }

    }

    @Override
    public void onCouponOrderCommitted() {

    }

    @Override
    public void startPay(String orderInfo) {
        // payHandler is already created when it is declared, so this only matters if it has been
        // cleared.
        if (payHandler == null) payHandler = new Handler();

        // payV2 blocks until the user finishes, so it runs off the main thread.
        payThread = new Thread(new PayRunnable(orderInfo));
        payThread.start();
    }

    @Override
    public void openMwebPage(final WYFeePayWXResponse.DataBean data) {
        if (TextUtils.isEmpty(data.getMweb_url())) {
            showErrorToast(data.getReturn_msg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("play_url", data.getMweb_url());
            openActivityWithBundle(WebActivity.class, bundle);
        }
    }

    @Override
    public void showCouponList(List<CouponWYResponse.DataBean> money) {
        // An empty list shows nothing; otherwise the popup is centred over the WebView.
        if (!money.isEmpty()) {
            couponPopup = new CouponPopup(this, money);
            couponPopup.showAtLocation(webView, Gravity.CENTER, 0, 0);
        }
    }

    private class PayRunnable implements Runnable {
        private String orderInfo;

        public PayRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            // 支付宝 ：订单信息
            PayTask alipay = new PayTask(WebActivity.this);
            // Passing true lets the SDK show its own loading UI; the result map travels to
            // payHandler as msg.obj with what set to 1.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            // The result is dropped when payHandler is null.
            if (payHandler != null) payHandler.sendMessage(msg);
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs on the UI thread;
     * onResume also posts its delayed confirmation through it.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only the status decides the outcome.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");

                        // Follow-up only for payments started from the page: submitOrderPayment
                        // gets the kemu values and the order id, and verifyPayPassword runs only
                        // when ids is non-empty.
                        if (wyFeePay!=null){
                            ((WebOrderPresenter) presenter).submitOrderPayment(wyFeePay.getKemuMsg(), wyFeePay.getKemuNames(), wyFeePay.getOrderId());
                            if (! TextUtils.isEmpty(wyFeePay.getIds())){
                                ((WebOrderPresenter) presenter).verifyPayPassword(wyFeePay.getIds());
                            }
                        }
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
            }
        }
    };

    private void initWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) { // 自定义的scheme协议
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        // In an instance opened by openMwebPage, this returns the user to the
                        // instance that started the payment, whose onResume then reloads.
                        finish();
                    } catch (Exception e) {
                        return true;
                    }
                    return true;
                } else if (url.startsWith("http")) {
                    view.loadUrl(url, headers);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Image loading is already turned on in initWebSettings; this turns it back on if
                // it was switched off meanwhile.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                hideLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // WeChat scheme URLs get a fixed "WeChat pay" title instead of the page title.
                if (view.getUrl().startsWith("weixin://")) {
                    setTitleText("微信支付");
                } else {
                    setTitleText(title);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed before the field is cleared.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        webView = null;
        if (payThread != null) {
            // interrupt is the only stop signal sent to the Alipay thread.
            payThread.interrupt();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request code 1001 returns the password under "pwd", which goes to checkOrder; other
            // codes, cancelled results and null data are ignored.
            if (requestCode == 1001) {
                String result = data.getStringExtra("pwd");
                ((WebOrderPresenter) presenter).checkOrder(result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
