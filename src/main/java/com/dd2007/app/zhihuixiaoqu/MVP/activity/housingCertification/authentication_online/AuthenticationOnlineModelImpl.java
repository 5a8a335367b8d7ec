/*
 * Sends the screen's two form POSTs through RequestHelper's form builder: an SMS code request for
 * a phone number, and the authentication submit. Each adds appType ZHXQ and a sign header computed
 * by SignUtils over the parameter map, then hands the reply to the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationOnlineModelImpl extends RequestHelper implements AuthenticationOnlineContract.AuthenticationOnlineModel {

    public AuthenticationOnlineModelImpl(String tag) {
        super(tag);
    }

    /**
     * 获取验证码
     */
    @Override
    public void postSmsCode(String mobile, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder =
                createPostFormBuilder().url(ApiUrls.PropertyUrls.getVerificationCodeUrl);

        // The signed map holds the same two parameters that are sent, mobile and appType.
        Map<String, String> map = new HashMap<>(1);
        map.put("mobile", mobile);
        map.put("appType", "ZHXQ");
        String sign = SignUtils.sign(map, "SIGN_KEY_PLACEHOLDER");

        builder.addParams("mobile", mobile);
        builder.addParams("appType", "ZHXQ");
        builder.addHeader("sign", sign);
        builder.build().execute(callback);
    }

    /**
     * 提交认证信息
     */
    @Override
    public void postAuthentication(Map<String, String> map, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder =
                createPostFormBuilder().url(ApiUrls.PropertyUrls.confirmRoomOneUrl);

        // This writes into the caller's map, so appType is part of both the sent parameters and
        // the signature.
        map.put("appType", "ZHXQ");
        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            // Empty or null values are left out of the request body, while the signature below is
            // computed over the whole map.
            if (!TextUtils.isEmpty(stringStringEntry.getValue())) {
                builder.addParams(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        builder.addHeader("sign", SignUtils.sign(map, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callback);
    }

}
