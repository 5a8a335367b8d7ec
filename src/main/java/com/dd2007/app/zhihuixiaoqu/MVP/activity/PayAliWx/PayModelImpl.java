/*
 * Builds and sends the payment screen's form POST requests and hands every reply to the callback
 * it is given. The first request goes to a URL supplied by the caller. The Alipay order, WeChat
 * order and notify requests send only the payId as orderId, and the balance request sends the
 * amount and password.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class PayModelImpl extends RequestHelper implements PayContract.PayModel {

    public PayModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void submitPayParams(String httpURL, HashMap<String, String> payParams, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        postFormBuilder.url(httpURL)
                .addParams("appPackage", AppUtils.getAppPackageName());
        for (Map.Entry<String, String> entry : payParams.entrySet()) {
            // Appending an empty string turns a null key or value into the text "null" instead of
            // failing.
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void requestAliPayOrder(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        String aliPayUrl = "http://api.paygateway.example/smart/zfb/app/pay.dd";
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        postFormBuilder.url(aliPayUrl)
                .addParams("orderId", orderId + "")
                .build().execute(callback);
    }

    @Override
    public void requestWxPayOrder(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        String wxPayUrl = "http://api.paygateway.example/smart/wx/app/pay/appMerchants.dd";
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        postFormBuilder.url(wxPayUrl)
                .addParams("orderId", orderId + "")
                .build().execute(callback);
    }

    @Override
    public void payByPassword(String payMoney, String password, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        // payMoney comes from the presenter, which read it from the submitted parameters; if that
        // key was absent, it is null here.
        postFormBuilder.url(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl);
        postFormBuilder.addParams("payPassword", password)
                .addParams("money", payMoney);
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void checkPayNotify(String orderId, BasePresenter<PayContract.PayView>.ResponseCallback responseCallback) {
        String url = "http://api.paygateway.example/smart/pay/notity/process.dd";
        PostFormBuilder postFormBuilder = getPostFormBuilder();
        postFormBuilder.url(url)
                .addParams("orderId", orderId + "")
                .build()
                .connTimeOut(10 * 1000)
                .readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .execute(responseCallback);
    }
}
