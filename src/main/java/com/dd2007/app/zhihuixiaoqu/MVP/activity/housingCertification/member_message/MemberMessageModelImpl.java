/*
 * Sends the two signed form POSTs behind the member-detail screen, one to change a member's
 * relationship type and one to delete a member. Each method builds a parameter map, signs it with
 * SignUtils and copies every entry into the form. It then puts the signature in a sign header and
 * executes the call with the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

public class MemberMessageModelImpl extends RequestHelper implements MemberMessageContract.MemberMessageModel {

    public MemberMessageModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void updateMemberType(int memberType, String houseId, BasePresenter.ResponseCallback responseCallback) {
        PostFormBuilder formBuilder = createPostFormBuilder();
        formBuilder.url(ApiUrls.PropertyUrls.updateRelationUrl);
        Map<String, String> params = new HashMap<>(1);
        params.put("id", houseId);
        params.put("appType", "ZHXQ");
        // The code travels as its decimal string; for example, 13 is sent as "13".
        params.put("memberType", String.valueOf(memberType));
        // The signature covers only the entries in this map, so any parameter added to the form
        // outside the map would not be part of what is signed.
        String sign = SignUtils.sign(params, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBuilder.addParams(entry.getKey(), entry.getValue());
        }
        formBuilder.addHeader("sign", sign);
        RequestCall call = formBuilder.build();
        call.execute(responseCallback);
    }

    @Override
    public void deleteMember(String id, BasePresenter.ResponseCallback responseCallback) {
        PostFormBuilder formBuilder = createPostFormBuilder();
        formBuilder.url(ApiUrls.PropertyUrls.deleteMemberUrl);
        Map<String, String> params = new HashMap<>(1);
        params.put("appType", "ZHXQ");
        params.put("id", id);
        String sign = SignUtils.sign(params, "YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBuilder.addParams(entry.getKey(), entry.getValue());
        }
        formBuilder.addHeader("sign", sign);
        RequestCall call = formBuilder.build();
        call.execute(responseCallback);
    }
}
