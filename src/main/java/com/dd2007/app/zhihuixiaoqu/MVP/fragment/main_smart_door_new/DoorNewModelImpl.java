/*
 * Sends the door-access requests for DoorNewPresenter: a GET that lists the user's keys and a form
 * POST that records a door opening. Both copy every parameter onto the request and add a sign
 * header computed by SignUtils.sign over the same map. Both then hand the reply to the presenter's
 * callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class DoorNewModelImpl extends RequestHelper implements DoorNewContract.DoorNewModel {

    public DoorNewModelImpl(String tag) {
        super(tag);
    }


    @Override
    public void requestKeyList(BasePresenter<DoorNewContract.DoorNewView>.ResponseCallback callback) {
        GetBuilder getBuilder = createGetBuilder().url(SmartGuardUrls.GuardUrls.queryGuardUrl);
        Map<String, String> params = SignUtils.createParams();
        // getUser() must be non-null here; a null user makes getPhone() throw
        // NullPointerException.
        params.put("mobile", BaseApplication.getUser().getPhone());
        params.put("appType", "ZHXQ");
        // Appending empty text turns each key and value into a String, so a null value goes out as
        // the text null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            getBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // The signature is computed after every put, so it covers mobile and appType too; a
        // parameter added after this line would be sent unsigned.
        getBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));
        getBuilder.build().execute(callback);
    }
    @Override
    public void requestOpenRecord(Map<String, String> params, BasePresenter<DoorNewContract.DoorNewView>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = createPostFormBuilder().url(SmartGuardUrls.GuardUrls.addOpenRecordUrl);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            postFormBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // Signs the caller's map as received, so the caller must finish filling it before this
        // call.
        postFormBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));
        postFormBuilder.build().execute(callback);
    }
}
