/*
 * Sends both requests as signed form POSTs. Each method adds appType to the map, copies every
 * entry into form params, signs the same map with SignUtils, sends the signature as the "sign"
 * header and runs the call with the caller's callback. The two methods differ only in URL.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class AddMemberModelImpl extends RequestHelper implements AddMemberContract.AddMemberModel {
    public AddMemberModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void requestQrCode(Map<String, String> hashMap, BasePresenter.ResponseCallback responseCallback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.createQrCodeUrl);
        String sign;
        // appType goes into the caller's map itself, before both the params loop and signing. That
        // way the signature covers exactly the params sent, and the caller's map gains this entry.
        hashMap.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : hashMap.entrySet())
            builder.addParams(entry.getKey(), entry.getValue());
        // Signing happens after the loop but over the same map, so the header and form body come
        // from one set of entries.
        sign = SignUtils.sign(hashMap,"SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign",sign).build().execute(responseCallback);
    }

    @Override
    public void requestAddMember(Map<String, String> hashMap, BasePresenter.ResponseCallback responseCallback) {
        // Same steps as requestQrCode, aimed at the insert-member URL.
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.insertMemberUrl);
        String sign;
        hashMap.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : hashMap.entrySet())
            builder.addParams(entry.getKey(), entry.getValue());
        sign = SignUtils.sign(hashMap,"SIGN_KEY_PLACEHOLDER");
        builder.addHeader("sign",sign).build().execute(responseCallback);
    }
}
