/*
 * Sends the portal's form POSTs. queryPayAccounts and submitPay copy every map entry into a form
 * field. They add a sign header computed by SignUtils over the same map and a requestTime header,
 * and use 100-second timeouts. payByPassword and queryPayResult send their plain fields without
 * these headers or timeouts.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class PayModelImpl extends RequestHelper implements PayContract.PayModel {
    public PayModelImpl(String simpleName) {
        super(simpleName);
    }

    @Override
    public void queryPayAccounts(Map<String, String> params, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder();
        postFormBuilder.url(ApiUrls.PayUrls.queryOtherPlatAccountUrl);
        String currentTime = String.valueOf(TimeUtils.getNowMills());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The "" + concatenation turns a null key or value into the text "null". A missing
            // payScence is therefore sent as "null", while the sign is computed from the map
            // itself.
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        postFormBuilder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder.addHeader("requestTime", currentTime);
        // 100000 ms is 100 seconds each for connect, read and write.
        postFormBuilder.build().connTimeOut(100000L).readTimeOut(100000L).writeTimeOut(100000L).execute(callback);
    }


    @Override
    public void submitPay(String url, Map<String, String> params, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder();
        // The endpoint comes from the PayMapBean supplied by the launching screen, so different
        // orders can post to different urls.
        postFormBuilder.url(url);
        String currentTime = String.valueOf(TimeUtils.getNowMills());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            postFormBuilder.addParams("" + entry.getKey(), "" + entry.getValue());
        }
        postFormBuilder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        postFormBuilder.addHeader("requestTime", currentTime);
        postFormBuilder.build().connTimeOut(100000L).readTimeOut(100000L).writeTimeOut(100000L).execute(callback);

    }

    @Override
    public void payByPassword(String payMoney, String pwd, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        // Sends only the password and the amount. PayByPasswordCallback interprets the reply.
        getPostFormBuilder().url(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl).addParams("payPassword", pwd).addParams("money", payMoney).build().execute(callback);
    }

    @Override
    public void queryPayResult(String orderId, String tableDate, BasePresenter<PayContract.PayView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder();
        postFormBuilder.url(ApiUrls.PayUrls.queryOrderStateUrl);
        // orderId and tableDate come from the UnionPay order kept by the activity.
        postFormBuilder.addParams("orderId", orderId)
                .addParams("tableDate", tableDate);
        postFormBuilder.build().execute(callback);
    }
}
