/*
 * Hosts a shop web page in a WebView and answers it through a JavaScript bridge named "DD2007",
 * through which the page starts bill, combined-order and GO payments, phone dialing and map
 * navigation. Each bridge method fills an order bean and calls the presenter, which answers
 * through the View callbacks below. The Alipay result returns through PayHandler, and the WeChat
 * result returns through the EventBus subscriber. The fields maidanPending, splitPay, orderBean,
 * twoPayBean and crashMoney are shared by all these callbacks and decide which presenter call
 * comes next. orderBean is checked before twoPayBean wherever both are tested.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.pay.maidanPayResult.MaidanPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayResult;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TemCrashMoney;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.Eventbus_Order;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.dd2007.app.zhihuixiaoqu.view.MyWebView;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ConfirmDialogFragment;
import com.dd2007.app.zhihuixiaoqu.view.dialog.MapSelectDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.TextDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebShop extends BaseActivity<WebShopPresenter> implements WebShopContract.View, MyWebView.OnScrollChangedListener, TextDialog.ButtonListener, Animation.AnimationListener {

    /**
     * Error layout shown in place of webView when a load fails; the retry button hides it again.
     */
    RelativeLayout noWebLayout;

    MyWebView webView;

    /**
     * Load progress bar; it fades out and is removed once a page finishes.
     */
    ProgressBar progressBar;

    /**
     * Address built in onCreate and reused by the retry button, so it keeps the appended theme
     * parameter.
     */
    private String url;
    /**
     * Number saved by showDialPrompt and read later by onConfirmClick once the user agrees to
     * dial.
     */
    private String phoneNumber;

    /**
     * True while the bill (买单) flow is active; getMaidan and getMaidanYuE set it and getTwopay and
     * getWXpay clear it. handlePayResult, onPayInfoResult, onPaySuccess, onOrderStatusChecked,
     * onOrderCommitted and getWxPayState read it to choose between the bill path and the order
     * path.
     */
    private boolean maidanPending = false;
    /**
     * Set by getWXpay: true when the page sends a non-empty productMoney. onPaySuccess then calls
     * queryInfo instead of notifyServer.
     */
    private boolean splitPay = false;

    /**
     * Data string from getWXpay when productMoney is empty; onPaySuccess passes it on to
     * onPayInfoResult or onQueryInfoResult.
     */
    private String payData;
    /**
     * Kept as a field so onDestroy can cancel a fade that is still running.
     */
    private Animation fadeAnimation;

    /**
     * Amounts and ids from the last GO payment. It is created once, overwritten by each later
     * getWXpay call, read by onPaySuccess and cleared in onDestroy.
     */
    private TemCrashMoney crashMoney;
    /**
     * Combined order from getTwopay; the callbacks use it only when orderBean is null.
     */
    private OrderCommitTwoPayH5Bean twoPayBean;
    /**
     * Order for the bill or GO flows; getTwopay clears it so that the combined order is used
     * instead.
     */
    private OrderCommitH5Bean orderBean;
    private ShopH5Bean shopBean;

    /**
     * Created anew in each startWxPay with the app id sent by the server.
     */
    private IWXAPI wxApi;
    /**
     * Built on first use and shown again on each later call.
     */
    private ConfirmDialogFragment passwordDialog;

    /**
     * Static, holding the activity only through a weak reference, so a queued Alipay result does
     * not keep a finished activity alive. The handler binds to the looper of the thread that first
     * calls startAliPay, and it passes the result from the worker thread to handlePayResult.
     */
    private static class PayHandler extends Handler {

        private WebShop shop;

        private WeakReference<Activity> activityRef;

        public PayHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Looked up again for each message; if the activity has been collected, a retry toast
            // replaces the result.
            shop = (WebShop) activityRef.get();
            if (shop == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            switch (msg.what) {
                // what 1 is sent only by startAliPay's runnable, and obj then holds the map
                // returned by payV2.
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    shop.handlePayResult(resultStatus, resultInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inner class, so its methods reach the presenter and the payment fields directly. WebView
     * runs these methods on its own bridge thread, not the UI thread, which is why the dialogs
     * below go through runOnUiThread.
     */
    public class JsBridge {
        /**
         * 买单（余额组支付）页面支付方式被选中时调用的方法
         */
        @JavascriptInterface
        public void getMaidan(String shopName, String payType, String payMoney, String indentNo, String houseId,
                              String shopId, String couponId, String userId, String allMoney, String noCouponMoney,
                              String fCompanyId, String qCompanyId) {
            // Routes later success callbacks to MaidanPayResultActivity instead of committing an
            // order.
            maidanPending = true;

            // Kept for the result screen and later presenter calls; realPayMoney is the same value
            // as payMoney.
            orderBean = new OrderCommitH5Bean();
            orderBean.setIndentNo(indentNo);
            orderBean.setPayMoney(payMoney);
            orderBean.setShopId(shopId);
            orderBean.setPayType(payType);
            orderBean.setCouponId(couponId);
            orderBean.setShopName(shopName);
            orderBean.setAllMoney(allMoney);
            orderBean.setNoCouponMoney(noCouponMoney);
            orderBean.setRealPayMoney(payMoney);
            orderBean.setfCompanyId(fCompanyId);
            orderBean.setqCompanyId(qCompanyId);
            orderBean.setHouseId(houseId);
            orderBean.setUserId(userId);

            // Only "wxPay" and "alipay" (capital P in the first) start a server order here. For
            // any other payType, such as "yuE", the bean is only stored, and balance bills come in
            // through getMaidanYuE instead.
            if (payType.equals("wxPay") || payType.equals("alipay")) {
                presenter.submitOrderPay(shopName, payType, payMoney, indentNo, houseId, shopId, couponId,
                        userId, allMoney, noCouponMoney, fCompanyId, qCompanyId);
            }
        }

        /**
         * 下单（联合业务）页面支付方式被选中时调用的方法
         */
        @JavascriptInterface
        public void getTwopay(String orderNo, String payType, String payMoney, String payMethod,
                              String userId, String userName, String userPhone, String shopId, String shopName,
                              String shopPhone, String shopPicture, String couponId, String couponMoney,
                              String title, String couponType, String allMoney, String noCouponMoney,
                              String fCompanyId, String qCompanyId) {

            // the bean gets the order number without its last character, the order request the full one
            String trimmedOrderNo = orderNo.substring(0, orderNo.length() - 1);
            // The page spells WeChat as "wxpay"; each branch below stores the spelling "wxPay" or
            // "alipay" in the bean and passes the full orderNo to the presenter.
            twoPayBean = new OrderCommitTwoPayH5Bean(trimmedOrderNo, payType, payMoney, payMethod, userId, userName,
                    userPhone, shopId, shopName, shopPhone, shopPicture, couponId, couponMoney,
                    title, couponType, allMoney, noCouponMoney, fCompanyId, qCompanyId);
            // This order replaces the bill or GO pay an earlier choice left behind.
            orderBean = null;
            maidanPending = false;

            // For example, payMethod "wxpay" sets the bean's payType to "wxPay" and sends "wxPay"
            // to submitShortOrder. A payMethod that matches none of the three branches does
            // nothing.
            if (payMethod.equals("wxpay")) {
                twoPayBean.setPayType("wxPay");
                presenter.submitShortOrder(payType, "wxPay", payMoney, orderNo, userId);
            } else if (payMethod.equals("alipay")) {
                twoPayBean.setPayType("alipay");
                presenter.submitShortOrder(payType, "alipay", payMoney, orderNo, userId);
            } else if (payMethod.equals("yuE")) {
                twoPayBean.setPayType("yuE");
                // Balance payment skips the server order and goes straight to the password screen;
                // onActivityResult picks up request code 1001.
                hideLoading();
                startActivityForResult(new Intent(WebShop.this, InputPwdActivity.class), 1001);
            }
        }

        /**
         * 买单（余额组支付）页面支付方式被选中时调用的方法
         * 余额支付
         */
        @JavascriptInterface
        public void getMaidanYuE(String payType, String payMoney, String userId, String userName,
                                 String shopId, String businessId, String businessName, String businessUserId,
                                 String moneyType, String operatorId, String maidan, String indentNo,
                                 String couponId, String title, String couponMoney, String couponType,
                                 String shopName, String shopPhone, String shopPicture, String userPhone,
                                 String allMoney, String noCouponMoney, String fCompanyId, String qCompanyId,
                                 String propertyId, String houseId, String contractNo, String identity) {

            // Balance bill: every field that submitMaiDan needs in onOrderCommitted is stored
            // here, because that call happens only after password checks.
            maidanPending = true;
            orderBean = new OrderCommitH5Bean();
            orderBean.setPayType(payType);
            orderBean.setPayMoney(payMoney);
            orderBean.setShopId(shopId);
            orderBean.setBusinessId(businessId);
            orderBean.setBusinessName(businessName);
            orderBean.setBusinessUserId(businessUserId);
            orderBean.setMoneyType(moneyType);
            orderBean.setOperatorId(operatorId);
            orderBean.setMaidan(maidan);
            orderBean.setIndentNo(indentNo);
            orderBean.setCouponId(couponId);
            orderBean.setShopName(shopName);
            orderBean.setShopPhone(shopPhone);
            orderBean.setShopPicture(shopPicture);
            orderBean.setTitle(title);
            orderBean.setCouponMoney(couponMoney);
            orderBean.setCouponType(couponType);
            orderBean.setAllMoney(allMoney);
            orderBean.setNoCouponMoney(noCouponMoney);
            orderBean.setRealPayMoney(payMoney);
            orderBean.setfCompanyId(fCompanyId);
            orderBean.setqCompanyId(qCompanyId);
            orderBean.setPropertyId(propertyId);
            orderBean.setHouseId(houseId);
            orderBean.setContractNo(contractNo);
            // The bill submission reads this value back through getPayMethod in onOrderCommitted.
            orderBean.setPayMethod("0");
            orderBean.setIdentity(identity);
            orderBean.setUserId(userId);
            orderBean.setUserName(userName);
            orderBean.setUserPhone(userPhone);

            // First checks whether the user has a payment password; the answer arrives in
            // onVerifyPaymentResult.
            presenter.verifyPayment();
        }

        /**
         * 顶部导航栏，返回按钮方法，关闭当前webView
         */
        @JavascriptInterface
        public void topReturn(String content) {
            // The content argument is ignored; the page's own back button just closes the
            // activity.
            finish();
        }

        /**
         * 拨打商户电话功能
         */
        @JavascriptInterface
        public void getCallPhone(String phone) {
            // Both bridge names lead to the same confirmation dialog.
            showDialPrompt(phone);
        }

        @JavascriptInterface
        public void call(String phone) {
            showDialPrompt(phone);
        }

        /**
         * GO支付
         */
        @JavascriptInterface
        public void getWXpay(String payType, String shopId, String shopName, String payMoney,
                             String businessId, String businessUserId, String couponId, String moneyType,
                             String operatorId, String maidan, String data, String orderId, String couponType,
                             String couponMoney, String allMoney, String noCouponMoney, String marchantId,
                             String fCompanyId, String qCompanyId, String productId, String userId, String userName,
                             String productMoney) {
            // GO pay is no bill, whatever an earlier choice on the page left pending.
            maidanPending = false;

            // Chooses the follow-up for onPaySuccess. For example, productMoney "" sets splitPay
            // false, saves data as payData and later calls notifyServer and then finishes.
            // productMoney "12.00" sets splitPay true and later calls queryInfo with these
            // amounts.
            if (TextUtils.isEmpty(productMoney)){
                payData = data;
                splitPay = false;
                if (crashMoney == null){
                    crashMoney = new TemCrashMoney();
                }
                crashMoney.setMarchantId(marchantId);
                crashMoney.setOrderId(orderId);
                crashMoney.setProductId(productId);
                crashMoney.setProductMoney(productMoney);
                crashMoney.setPayMoney(payMoney);
            } else {
                if (crashMoney == null){
                    crashMoney = new TemCrashMoney();
                }
                splitPay = true;
                crashMoney.setMarchantId(marchantId);
                crashMoney.setOrderId(orderId);
                crashMoney.setProductId(productId);
                crashMoney.setProductMoney(productMoney);
                crashMoney.setPayMoney(payMoney);
            }

            // The GO page spells WeChat as "wxpay". The last constructor argument records the kind
            // of payment, and wx and ali pass businessId, shopId and shopName to submitShortOrder.
            if (payType.equals("wxpay")) {
                orderBean = new OrderCommitH5Bean(payType, shopId, shopName, payMoney, businessId,
                        businessUserId, couponId, moneyType, operatorId, maidan, data
                        , orderId, allMoney, noCouponMoney, marchantId, fCompanyId, qCompanyId,
                        productId, userId, userName, "wxpay");

                presenter.submitShortOrder(businessId, "wxPay", payMoney, shopId, shopName);
            } else if (payType.equals("alipay")) {
                orderBean = new OrderCommitH5Bean(payType, shopId, shopName, payMoney, businessId,
                        businessUserId, couponId, moneyType, operatorId, maidan, data
                        , orderId, allMoney, noCouponMoney, marchantId, fCompanyId, qCompanyId,
                        productId, userId, userName, "alipay");

                presenter.submitShortOrder(businessId, "alipay", payMoney, shopId, shopName);
            } else if (payType.equals("yuE")) {
                orderBean = new OrderCommitH5Bean(payType, shopId, shopName, payMoney, businessId,
                        businessUserId, couponId, moneyType, operatorId, maidan, data
                        , orderId, allMoney, noCouponMoney, marchantId, fCompanyId, qCompanyId,
                        productId, userId, userName, "yuE");

                // Balance GO payments go through the same password check as balance bills.
                presenter.verifyPayment();
            }
        }

        @JavascriptInterface
        public void goMap(String latitude, String longitude, String endName) {
            // A saved map choice skips the dialog; with no saved choice, the dialog's save flag
            // decides whether the pick is kept.
            if (TextUtils.isEmpty(SpHelper.getSelectMap())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MapSelectDialog.Builder(getContext())
                                .setListener(new MapSelectDialog.MapSelectListener() {
                                    @Override
                                    public void onMapSelected(boolean save, String type) {
                                        openMapApp(latitude, longitude, endName, type, save);
                                    }
                                }).create().show();
                    }
                });
            } else {
                openMapApp(latitude, longitude, endName, SpHelper.getSelectMap(), false);
            }
        }

        /**
         * Builds a deep link for the chosen map app; a type outside the three cases does nothing.
         * Baidu takes the page's coordinates as they are, while the other two convert them from
         * BD-09 to GCJ-02 first, so the page's coordinates are treated as BD-09. A non-numeric
         * latitude or longitude makes Double.valueOf throw NumberFormatException.
         */
        private void openMapApp(String latitude, String longitude, String endName, String type, boolean save) {
            switch (type) {
                case "baidumap":
                    // The choice is saved only when the app is installed, so picking a missing app
                    // asks again next time.
                    if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                        if (save){
                            SpHelper.setSelectMap(type);
                        }
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                                + latitude + "," + longitude + "|name:" + endName + "&mode=driving&src=" + getPackageName()));
                        startActivity(intent);
                    } else {
                        showErrorToast("请先安装百度地图客户端");
                    }
                    break;
                case "gaodemap":
                    if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                        if (save){
                            SpHelper.setSelectMap(type);
                        }
                        LatLng gaodePoint = AndroidUtils.convertBd09ToGcj02(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));

                        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                                .append("amap")
                                .append("&dlat=")
                                .append(gaodePoint.latitude)
                                .append("&dlon=")
                                .append(gaodePoint.longitude)
                                .append("&dname=" + endName)
                                .append("&dev=").append(0)
                                .append("&t=").append(0);

                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                        // Limits the intent to the Gaode app, matching the install check above.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } else {
                        showErrorToast("请先安装高德地图客户端");
                    }
                    break;
                case "tengxunmap":
                    if (AppUtils.isAppInstalled("com.tencent.map")) {
                        if (save){
                            SpHelper.setSelectMap(type);
                        }
                        LatLng tengxunPoint = AndroidUtils.convertBd09ToGcj02(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));

                        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=")
                                .append("drive")
                                .append("&tocoord=")
                                .append(tengxunPoint.latitude)
                                .append(",")
                                .append(tengxunPoint.longitude)
                                .append("&to=" + endName);

                        // Unlike the Gaode intent, no package is set, so any app registered for
                        // this link scheme may handle it.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                        startActivity(intent);
                    } else {
                        showErrorToast("请先安装腾讯地图客户端");
                    }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_homeh5);
        webView = (MyWebView) findViewById(R.id.webView_content);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        noWebLayout = (RelativeLayout) findViewById(R.id.rl_noweb);
        // WebView reports progress from 0 to 100, so with a maximum of 95 the bar already looks
        // full at 95.
        progressBar.setMax(95);
        // Runs before loadUrl so the bridge and the clients are in place for the first page.
        setupWebView();

        Intent webIntent = getIntent();

        if (webIntent.getSerializableExtra("bundle_goods") == null){
            Bundle webBundle = getIntent().getBundleExtra("bundle_bean");
            if (webBundle != null){
                shopBean = (ShopH5Bean) webBundle.getSerializable("data_bean");
                if (shopBean != null){
                    url = presenter.buildShopUrl(shopBean);
                }
            } else {
                String playDataUrl = getIntent().getStringExtra("play_url");
                if (!TextUtils.isEmpty(playDataUrl)){
                    url = playDataUrl + "&xsSign=1&type=Android&types=Android&parms=dd";
                }
            }
        } else {
            LikeInfoResponse.DataBean.ProductInfoBean.CacheBean goodBean = (LikeInfoResponse.DataBean.ProductInfoBean.CacheBean)
                    webIntent.getSerializableExtra("bundle_goods");
            url = presenter.buildProductUrl(goodBean);
        }

        // The guard prevents a double registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Log.e("webUrl", url);
        webView.setScrollCallBack(this);
        noWebLayout.setVisibility(View.GONE);
        url = url + "&themeColor=f8f8f8";
        webView.loadUrl(url);

        // Wires the retry button after the first load has started.
        initData();
    }

    @Override
    protected WebShopPresenter createPresenter() {
        return new WebShopPresenter(simpleName);
    }


    /**
     * Keeps every navigation inside this WebView by loading the new address itself.
     */
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.infoWithTag("webViewUrl", "url：" + url);
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns automatic image loading back on if anything switched it off during the load.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }

            hideLoading();
            // The fade's listener is the activity, and onAnimationEnd removes the bar.
            fadeOutView(progressBar);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Swaps the page for the error layout; the retry button in initData reverses this.
            noWebLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * 对网页加载进度的监听
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }

        /**
         * Left empty: page titles are not shown, since initView hides the top bar.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }
    }

    /**
     * 设置基点控件
     */
    @Override
    protected void initView() {
        // The page draws its own top bar and closes the activity through topReturn.
        setTopBarHidden(true);
    }

    private void fadeOutView(View view) {
        if (view != null){
            // A new animation is made on each page finish; fillAfter keeps the view transparent
            // once it ends.
            fadeAnimation = new AlphaAnimation(1f, 0f);
            fadeAnimation.setDuration(600);
            fadeAnimation.setFillAfter(true);
            fadeAnimation.setAnimationListener(this);
            view.startAnimation(fadeAnimation);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // Pages call these methods as window.DD2007.<method>; the name must match what the shop
        // pages use.
        webView.addJavascriptInterface(new JsBridge(), "DD2007");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebClient());

        settings.setAppCacheEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        /*
         * HTTPS页面不加载HTTP脚本，HTTP图片照常显示
         */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Left at the default, a HTTPS page on Lollipop and later loads no HTTP content at
            // all; compatibility mode lets some of it through, as the comment above says.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void onConfirmClick() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    protected void initData() {
        // Retry shows loading, restores the WebView and reloads the same url built in onCreate.
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                noWebLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Called by PayHandler on the main thread. "9000" is treated as success: an active bill with a
     * bean opens the result screen and finishes; otherwise orderBean is committed, or else
     * twoPayBean is handled. "6001" and "6002" hide loading and show cancel and failure toasts,
     * and any other status does nothing here.
     */
    private void handlePayResult(String resultStatus, String resultInfo){
        if (TextUtils.equals(resultStatus, "9000")) {
            if (maidanPending) {
                if (orderBean != null) {
                    // Cleared before leaving so that a late callback cannot take the bill path
                    // again.
                    maidanPending = false;
                    splitPay = false;
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("maidanResult", orderBean);
                    openActivityWithBundle(MaidanPayResultActivity.class, bundle1);
                    finish();
                    return;
                }
            }
            if (orderBean != null) {
                presenter.commitOrder(orderBean);
            } else if (twoPayBean != null) {
                presenter.handleTwoPayOrder(twoPayBean);
            }

            ToastUtils.showShort("支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            hideLoading();
            ToastUtils.showShort("取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
            hideLoading();
            ToastUtils.showShort("支付失败");
        }
    }

    @Override
    public void onPayInfoResult(String data) {
        if (maidanPending) {
            if (orderBean != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("maidanResult", orderBean);
                bundle1.putString("data_string", data);
                openActivityWithBundle(MaidanPayResultActivity.class, bundle1);
                finish();
            }
        }
        maidanPending = false;
    }

    @Override
    public void startAliPay(String result) {
        if (payHandler == null) {
            payHandler = new PayHandler(this);
        }
        final String payInfo = result;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebShop.this);
                // true asks the SDK to show its loading indicator while it works.
                Map<String, String> resultMap = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = resultMap;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private PayHandler payHandler;

    @Override
    public void onPaySuccess() {
        if (maidanPending){
            onPayInfoResult(payData);
        } else {
            if (splitPay){
                presenter.queryInfo(crashMoney.getPayMoney(),
                        crashMoney.getProductId(),
                        crashMoney.getOrderId(),
                        crashMoney.getMarchantId(),
                        crashMoney.getProductMoney());
            } else {
                presenter.notifyServer(crashMoney.getPayMoney(),
                        crashMoney.getProductId(),
                        crashMoney.getOrderId(),
                        crashMoney.getMarchantId(),
                        crashMoney.getProductMoney());
                onQueryInfoResult(payData);
            }
        }

        EventBus.getDefault().post(new Eventbus_Order(true, 0));
    }

    @Override
    public void onQueryInfoResult(String data) {
        finish();
    }

    @Override
    public void startWxPay(WxPayResultBean.DataBean payDataStr) {
        wxApi = WXAPIFactory.createWXAPI(this, payDataStr.getAppid(), false);

        PayReq req = new PayReq();
        req.appId = payDataStr.getAppid();
        req.partnerId = payDataStr.getPartnerid();
        req.prepayId = payDataStr.getPrepayid();
        req.packageValue = payDataStr.getPackageX();
        req.nonceStr = payDataStr.getNoncestr();
        req.timeStamp = payDataStr.getTimestamp();
        req.sign = payDataStr.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void onOrderStatusChecked() {
        if (!maidanPending) {
            if (orderBean != null) {
                presenter.checkBalancePay(orderBean.getPayMoney());
            } else if (twoPayBean != null) {
                presenter.checkBalancePay(twoPayBean.getPayMoney());
            }
        } else {
            if (orderBean != null) {
                presenter.checkBalancePay(orderBean.getPayMoney());
            }
        }
    }

    @Override
    public void onBalancePaySuccess() {
        if (orderBean != null) {
            presenter.commitOrder(orderBean);
        } else if (twoPayBean != null) {
            presenter.handleTwoPayOrder(twoPayBean);
        }
    }

    /**
     * Hides loading first, because the flow stops here until the user sets a password.
     */
    private void showSetPasswordDialog() {
        hideLoading();

        if (passwordDialog == null) {
            passwordDialog = (ConfirmDialogFragment) ConfirmDialogFragment.newInstance("提示", "您未设置支付密码,是否点击跳转到设置界面？");
            passwordDialog.setListener(new ConfirmDialogFragment.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    UserBean bean = DbHelper.getUser();
                    // GetAuthcodeActivity receives the stored user's phone number together with
                    // this page type.
                    bundle.putInt("page_type", 10003);
                    bundle.putString("phone_number", bean.getPhone());
                    openActivityWithBundle(GetAuthcodeActivity.class, bundle);
                }
            });
        }
        passwordDialog.show(getSupportFragmentManager(), "normalDialog");
    }

    @Override
    public void onOrderCommitted() {
        if (!maidanPending) {
            if (orderBean != null) {
                presenter.submitPayment(orderBean.getPayMoney(), orderBean.getOrderId(), orderBean.getShopId(),
                        orderBean.getBusinessName(), orderBean.getBusinessId(), orderBean.getProductId(),
                        orderBean.getMoneyType(), orderBean.getOperatorId());
            } else if (twoPayBean != null) {
                presenter.commitTwoPayOrder(twoPayBean);
            }
        } else {
            if (orderBean != null) {
                presenter.submitMaiDan(orderBean.getUserId(), orderBean.getUserName(), orderBean.getUserPhone(),
                        orderBean.getShopId(), orderBean.getShopName(), orderBean.getShopPhone(),
                        orderBean.getShopPicture(), orderBean.getCouponId(), orderBean.getTitle(),
                        orderBean.getCouponMoney(), orderBean.getCouponType(), orderBean.getAllMoney(),
                        orderBean.getNoCouponMoney(), orderBean.getBusinessId(), orderBean.getRealPayMoney(),
                        orderBean.getIndentNo(), orderBean.getfCompanyId(), orderBean.getqCompanyId(),
                        orderBean.getPropertyId(), orderBean.getHouseId(), orderBean.getContractNo(),
                        orderBean.getPayMethod(), orderBean.getIdentity());
            }
        }
    }

    @Override
    public void onPayRequestSent() {
        if (orderBean != null) {
            presenter.queryPayInfo(orderBean.getShopId(), orderBean.getCouponId(), orderBean.getBusinessId(),
                    orderBean.getBusinessName(), orderBean.getBusinessUserId(), orderBean.getPayType(),
                    orderBean.getOrderId(), orderBean.getIndentNo());
        }
    }

    @Override
    public void onPayFailed(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void onVerifyPaymentResult(boolean hadSet) {
        if (hadSet) {
            hideLoading();
            startActivityForResult(new Intent(this, InputPwdActivity.class), 1001);
        } else {
            showSetPasswordDialog();
        }
    }

    @Override
    public void onMaiDanOrderCreated(String marchantId) {
        if (orderBean != null) {
            orderBean.setOrderId(marchantId);
        }

        assert orderBean != null;
        presenter.sendPayRequest(orderBean.getPayMoney(), orderBean.getOrderId(), orderBean.getShopId(),
                orderBean.getBusinessName(), orderBean.getBusinessId(), orderBean.getMoneyType(), orderBean.getOperatorId(), orderBean.getMaidan());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayState(EventBusWxpayState data) {
        if (data.isSuccess()) {
            if (maidanPending) {
                if (orderBean != null) {
                    maidanPending = false;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("maidanResult", orderBean);
                    openActivityWithBundle(MaidanPayResultActivity.class, bundle);
                    finish();
                    return;
                }
            }
            if (orderBean != null) {
                presenter.commitOrder(orderBean);
            } else if (twoPayBean != null) {
                presenter.handleTwoPayOrder(twoPayBean);
            }
        } else {
            hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        crashMoney = null;

        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        if (fadeAnimation != null) {
            // Cancelling the fade keeps its listener from touching progressBar after teardown.
            fadeAnimation.cancel();
            fadeAnimation.reset();
            fadeAnimation = null;
        }
        webView = null;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onSelect(int where) {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1001) {
                String password = data.getStringExtra("pwd");
                presenter.checkOrderStatus(password);
            }
        }
    }

    private void showDialPrompt(final String phone) {
        // Saved for onConfirmClick. The dialog is built on the UI thread because bridge calls
        // arrive on another thread.
        phoneNumber = phone;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextDialog dialog = new TextDialog.Builder(WebShop.this)
                        .setContent("是否立即拨打号码: " + phone)
                        .setListener(WebShop.this)
                        .create();
                dialog.show();
            }
        });
    }
}
