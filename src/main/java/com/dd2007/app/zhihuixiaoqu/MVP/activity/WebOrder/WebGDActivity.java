/*
 * Shows a web page taken from the play_url extra and links it to native dialling and payment. The
 * page calls JsBridge methods, registered as DD2007, to dial a number, close the screen or start a
 * property-fee payment; the pay methods store the data in feePayBean and pass it to the presenter.
 * The PayView methods here receive the follow-up: startPay runs the Alipay SDK on a worker thread
 * whose result comes back to payHandler on the UI thread, and openMwebPage opens a WeChat H5 page
 * in a new instance of this screen. feePayBean is the state shared by the bridge, payHandler and
 * onResume.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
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
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.view.popup.CouponPopup;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebGDActivity extends BaseActivity implements WebOrderContract.PayView {

    private WebView webView;
    /**
     * URL from the play_url extra, loaded once in onCreate.
     */
    private String playUrl;
    private String title = "";
    /**
     * Built on the first showCallDialog call and reused afterwards.
     */
    private AlertDialog dialog;
    /**
     * The latest number sent by the page. It is written from the bridge thread and read by the
     * dial button at click time.
     */
    private String phoneNumber;
    private OrderCommitH5Bean orderCommitBean;
    /**
     * Set by either pay bridge method and never cleared in this class, so once a payment has
     * started, every later onResume reloads the page.
     */
    private WYFeePayH5Bean feePayBean;
    private OrderCommitTwoPayH5Bean twoPayBean;
    /**
     * Most recent Alipay worker thread, kept only so onDestroy can interrupt it.
     */
    private Thread payThread;
    private CouponPopup couponPopup;

    /**
     * Returns buildPresenter(), which is protected and can be overridden.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initView() {
        adjustStatusBar(this);
        setLeftIcon(R.mipmap.ic_back_black);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings and clients are installed before the first load so the bridge and URL handling
        // apply to it. The loading overlay shown here is hidden in onPageFinished.
        setContentLayout(R.layout.activity_web);
        showLoading();
        webView = (WebView) findViewById(R.id.webview);
        initWebSettings();
        initWebViewClients();
        playUrl = getIntent().getStringExtra("play_url");
        // Builds the Referer header map by API level before the first load. Every later load in
        // this class builds a fresh map the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headers = new HashMap<>();
            headers.put("Referer", "https://yaoyao.cebbank.com");
        } else {
            headers = new HashMap<>();
            headers.put("Referer ", "https://yaoyao.cebbank.com");
        }
        webView.loadUrl(playUrl, headers);
    }

    @Override
    public void onCouponOrderCommitted() {

    }

    /**
     * Methods the page calls through the DD2007 object. WebView invokes them on a background
     * thread, not the UI thread, so anything that touches views is posted with runOnUiThread.
     */
    public class JsBridge {

        //调用拨打电话
        @JavascriptInterface
        public void call(String phoneNumber) {
            // An empty or null number only shows a toast; no dialog opens.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            WebGDActivity.this.phoneNumber = phoneNumber;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCallDialog();
                }
            });
        }

        //调用拨打电话
        @JavascriptInterface
        public void getCallPhone(String phoneNumber) {
            // Behaves exactly like call, so the page can reach the dialog under either name.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            WebGDActivity.this.phoneNumber = phoneNumber;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCallDialog();
                }
            });
        }

        //关闭页面
        @JavascriptInterface
        public void topReturn(String message) {
            // The message argument is ignored; any call closes the screen.
            WebGDActivity.this.finish();
        }

        //拿到微信支付信息
        @JavascriptInterface
        public void getFeeWXPay(String perpetualOrderId, String companyPayRecordId, String houseId, String kemuMsg, String kemuNames,
                                String orderId, String payMoney, String perpetualMoney, String waterMoney, String wuguanMoney,
                                String perpetualOrderNumber, String waterOrderNumber, String wuguanOrderId, String propertyName, String wyUrl,
                                String propertyId, String ids) {
            // Builds the WeChat-path bean from all seventeen page values, including wyUrl,
            // propertyId and ids. Keeping it in feePayBean lets onResume and payHandler read its
            // order id, pay type and ids later.
            feePayBean = new WYFeePayH5Bean(perpetualOrderId, companyPayRecordId, houseId, kemuMsg, kemuNames, orderId, payMoney,
                    perpetualMoney, waterMoney, wuguanMoney, perpetualOrderNumber, waterOrderNumber, wuguanOrderId, propertyName,
                    wyUrl, propertyId, ids);
            ((WebOrderPresenter) presenter).payPropertyFeeByWeChat(feePayBean);
        }

        //拿到支付宝支付信息
        @JavascriptInterface
        public void getFeeZFBPay(String perpetualOrderId, String companyPayRecordId, String houseId, String kemuMsg,
                                 String kemuNames, String orderId, String payMoney, String perpetualMoney,
                                 String waterMoney, String wuguanMoney, String perpetualOrderNumber,
                                 String waterOrderNumber, String wuguanOrderId, String propertyName) {
            // The Alipay path passes only the first fourteen page values, so its bean gets no
            // wyUrl, propertyId or ids from the page.
            feePayBean = new WYFeePayH5Bean(perpetualOrderId, companyPayRecordId, houseId, kemuMsg, kemuNames, orderId, payMoney,
                    perpetualMoney, waterMoney, wuguanMoney, perpetualOrderNumber, waterOrderNumber, wuguanOrderId, propertyName);
            ((WebOrderPresenter) presenter).payPropertyFee(feePayBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a fee payment has started, this runs on every resume, including the return from an
        // external payment app, and it reloads the page.
        if (feePayBean != null) {
            webView.reload();
            // When the bean's pay type is wxpay, the presenter is asked to confirm the order 1000
            // ms later on payHandler. getPayType() must be non-null here. The Alipay path gets its
            // result through payHandler instead.
            if (feePayBean.getPayType().equals("wxpay")) {
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((WebOrderPresenter) presenter).confirmPayment(feePayBean.getOrderId());
                    }
                }, 1000);
            }
        }
    }

    /**
     * Referer header map sent with each loadUrl call in this class; a new map replaces it before
     * each load.
     */
    private Map<String, String> headers;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        // setUserAgentString replaces the whole default agent string with yunjiaofei rather than
        // appending to it.
        WebSettings settings = webView.getSettings();
        //添加js交互接口类，并起别名DD2007
        webView.addJavascriptInterface(new JsBridge(), "DD2007");
        //设置UserAgent
        webView.getSettings().setUserAgentString("yunjiaofei");
        settings.setAllowFileAccess(false); // 不允许访问文件
        settings.setDatabaseEnabled(true);// 开启数据库存储
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // https页面不加载http脚本，http图片照常显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Turned on here as well; onPageFinished switches it back on if anything has turned it
        // off.
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Creates the dialog on the first call only, then shows it unless it is already showing, so
     * repeated bridge calls never stack dialogs.
     */
    private void showCallDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("拨打电话");
            builder.setMessage(phoneNumber);
            //设置确定按钮
            builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // phoneNumber is read when the button is clicked, not when the dialog was
                    // built. An empty value dismisses the dialog and shows a toast instead of
                    // dialling.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        if (WebGDActivity.this.dialog != null && WebGDActivity.this.dialog.isShowing()) {
                            WebGDActivity.this.dialog.dismiss();
                        }
                        ToastUtils.showShort("电话获取失败，请重新再试");
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,  //打开拨号界面
                            Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new AlertDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Here dialog is the activity field, because the listener's parameter is named
                    // dialogInterface.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void submitOrder() {
        // Prefers orderCommitBean over twoPayBean; when both are null, nothing is sent.
        if (orderCommitBean != null) {
            ((WebOrderPresenter) presenter).commitMaidanOrder(orderCommitBean.getPayMoney(), orderCommitBean.getOrderId(), orderCommitBean.getShopId(),
                    orderCommitBean.getBusinessName(), orderCommitBean.getBusinessId(), orderCommitBean.getProductId(),
                    orderCommitBean.getMoneyType(), orderCommitBean.getOperatorId());
        } else if (twoPayBean != null) {
            ((WebOrderPresenter) presenter).commitTwoPayOrder(twoPayBean);
        }
    }

    @Override
    public void submitPayment() {
        // Hides the loading overlay first, then chooses the bean in the same order as submitOrder.
        hideLoading();
        if (orderCommitBean != null) {
            ((WebOrderPresenter) presenter).commitCouponOrder(orderCommitBean.getPayMoney(), orderCommitBean.getIndentNo(), orderCommitBean.getCouponId(),
                    orderCommitBean.getTitle(), orderCommitBean.getCouponMoney(), orderCommitBean.getCashBackId(), orderCommitBean.getOrderId(),
                    orderCommitBean.getShopId(), orderCommitBean.getMoneyType(), orderCommitBean.getBusinessId(), orderCommitBean.getBusinessName(),
                    orderCommitBean.getBusinessUserId(), orderCommitBean.getCouponType(), orderCommitBean.getProductId(),
                    orderCommitBean.getJiaofeiOrDingdan(), orderCommitBean.getOperatorId(), orderCommitBean.getCashMoney(), orderCommitBean.getPayType());
        } else if (twoPayBean != null) {
            ((WebOrderPresenter) presenter).commitTwoPayOrderAlt(twoPayBean);
        }
    }

    /**
     * Created as a field with the no-argument Handler constructor, so it is bound to the looper of
     * the thread that builds the activity, the main thread, and handleMessage runs on the UI
     * thread. Only messages with what 1, which PayRunnable sends, are handled.
     */
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings({"unused", "deprecation"})
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    // On success, the kemu data and order id go to the presenter. The ids step
                    // runs only when the bean holds a non-empty ids string. With a null
                    // feePayBean, only the toast appears.
                    if (feePayBean != null) {
                        ((WebOrderPresenter) presenter).submitOrderPayment(feePayBean.getKemuMsg(), feePayBean.getKemuNames(), feePayBean.getOrderId());
                        if (!TextUtils.isEmpty(feePayBean.getIds()))
                            ((WebOrderPresenter) presenter).verifyPayPassword(feePayBean.getIds());
                    }
                } else {
                    // 支付失败
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    @Override
    public void startPay(String payInfo) {
        // Each call starts its own thread; payThread keeps a reference to the latest one only.
        if (payHandler == null)
            payHandler = new Handler();
        Runnable payRunnable = new PayRunnable(payInfo);
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void openMwebPage(WYFeePayWXResponse.DataBean data) {
        // An empty mweb_url shows the server's return_msg as an error. Otherwise the URL opens in
        // a new WebGDActivity through the same play_url extra that onCreate reads.
        if (TextUtils.isEmpty(data.getMweb_url())) {
            showErrorToast(data.getReturn_msg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("play_url", data.getMweb_url());
            openActivityWithBundle(WebGDActivity.class, bundle);
        }
    }

    @Override
    public void showCouponList(List<CouponWYResponse.DataBean> data) {
        // An empty list shows nothing; data itself must not be null, since isEmpty is called on
        // it.
        if (!data.isEmpty()) {
            couponPopup = new CouponPopup(this, data);
            couponPopup.showAtLocation(webView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Runs Alipay's blocking payV2 off the UI thread and hands the result map to payHandler as a
     * message with what 1. The true argument lets the SDK show its own loading indicator.
     */
    private class PayRunnable implements Runnable {

        private String orderInfo;

        public PayRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(WebGDActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            if (payHandler != null) {
                payHandler.sendMessage(msg);
            }
        }
    }

    private void initWebViewClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Logger.infoWithTag("webViewUrl", "url：" + url);
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }
                try {
                    if (url.startsWith("upwrp://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Any other scheme is blocked. For example, tel:123 is neither http nor one of the
                // two app schemes, so it reaches the else branch and returns true with nothing
                // loaded.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (url.startsWith("https://mclient.alipay.com")) {
                        PayTask task = new PayTask(WebGDActivity.this);
                        // The Alipay SDK may take over this URL and run the payment natively. When
                        // its callback carries a non-empty return URL, the load is posted with
                        // runOnUiThread because WebView must be driven from the UI thread.
                        boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(final com.alipay.sdk.util.H5PayResultModel result) {
                                final String url = result.getReturnUrl();
                                if (!TextUtils.isEmpty(url))
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            headers = new HashMap<>();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                headers.put("Referer", "https://yaoyao.cebbank.com");
                                            } else {
                                                headers.put("Referer ", "https://yaoyao.cebbank.com");
                                            }
                                            view.loadUrl(url, headers);
                                        }
                                    });
                            }
                        });
                        // If the SDK declines the URL, it is loaded normally with the header.
                        if (!isIntercepted) {
                            headers = new HashMap<>();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                headers.put("Referer", "https://yaoyao.cebbank.com");
                            } else {
                                headers.put("Referer ", "https://yaoyao.cebbank.com");
                            }
                            view.loadUrl(url, headers);
                        }
                        return true;
                    }
                } else {
                    return true;
                }
                // Plain http(s) pages arrive here and load with a fresh Referer map.
                headers = new HashMap<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    headers.put("Referer", "https://yaoyao.cebbank.com");
                } else {
                    headers.put("Referer ", "https://yaoyao.cebbank.com");
                }
                view.loadUrl(url, headers);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, including reloads from onResume: it restores image
                // loading if it was off, then hides the overlay started in onCreate.
                if (!webView.getSettings().getLoadsImagesAutomatically())
                    webView.getSettings().setLoadsImagesAutomatically(true);
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时停止加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //设置标题
                if (view.getUrl().startsWith("weixin://")) {
                    setTitleText("微信支付");
                } else {
                    setTitleText(title);
                }
            }

        });
    }

    /**
     * The bridge and PayView methods cast presenter to WebOrderPresenter, so an override must
     * return that type or a subclass of it.
     */
    protected WebOrderPresenter buildPresenter() {
        return new WebOrderPresenter(simpleName);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before dropping the reference, unregisters from EventBus, and
        // interrupts the latest Alipay thread if there is one.
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        webView = null;
        if (payThread != null)
            payThread.interrupt();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on a successful result that carries data and has request code 1001; the pwd
        // extra goes to the presenter's checkOrder.
        if (resultCode == RESULT_OK && intent != null) {
            if (requestCode == 1001) {
                String payPwd = intent.getStringExtra("pwd");
                ((WebOrderPresenter) presenter).checkOrder(payPwd);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
