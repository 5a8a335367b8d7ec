/*
 * Builds and sends the four HTTP requests of the withdrawal flow through builders inherited from
 * RequestHelper, passing each reply to the given callback. The pay-password status check is a GET
 * and the others are form POSTs. The two withdrawal posts send the same parameter map, first to
 * get a signature and then, with that signature in a sign header, to the cash-withdrawal endpoint.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class TiXianModel extends RequestHelper implements TiXianContract.Model {

    public TiXianModel(String tag) {
        super(tag);
    }

    @Override
    public void loadBalance(BasePresenter<TiXianContract.View>.ResponseCallback callback) {
        createGetBuilder()
                .url(ApiUrls.UserUrls.isPayPasswordUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void verifyPayPassword(String pwd, BasePresenter<TiXianContract.View>.ResponseCallback callback) {
        // The password is sent as the payPassword form field of a POST, not in the URL.
        createPostFormBuilder()
                .url(ApiUrls.UserUrls.comparePayPasswordUrl)
                .addParams("payPassword", pwd)
                .build()
                .execute(callback);
    }

    @Override
    public void postWithdraw(Map<String, String> params, BasePresenter<TiXianContract.View>.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.UserUrls.tokenSwitchSignUrl);
        for (Map.Entry<String,String> entry : params.entrySet()) {
            // Concatenating with an empty string turns a null key or value into the text null
            // rather than passing null to addParams.
            builder.addParams(""+entry.getKey(), ""+entry.getValue());
        }
        builder.build().execute(callback);
    }

    @Override
    public void postWithdrawWithSign(Map<String, String> params, String sign, BasePresenter<TiXianContract.View>.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PayUrls.cashWithdrawalUrl);
        for (Map.Entry<String,String> entry : params.entrySet()) {
            builder.addParams(""+entry.getKey(), ""+entry.getValue());
        }
        // The signature obtained through postWithdraw travels as a header, while the body repeats
        // the same fields.
        builder.addHeader("sign", sign).build().execute(callback);
    }
}
