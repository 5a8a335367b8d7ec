/*
 * Sends the two house-details requests as signed form POSTs. Both methods follow one sequence: add
 * appType to the caller's map, copy every entry into the form, and sign that same map into a
 * "sign" header. They then execute the request with the given callback, which receives the reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class HouseMessageModelImpl extends RequestHelper implements HouseMessageContract.Model {

    public HouseMessageModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void cancelHouseAuthentication(Map<String, String> params, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.cancelNotarizeUrl);
        // This writes into the caller's map, so a map reused across calls already carries appType.
        // An existing "appType" entry is replaced.
        params.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // The signature is computed over the same map whose entries form the request body, appType
        // included.
        builder.addHeader("sign", SignUtils.sign(params,"SIGN_SECRET_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    @Override
    public void loadHouseInfo(Map<String, String> params, BasePresenter.ResponseCallback callback) {
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getHouseInformationUrl);
        params.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        // Same order as in cancelHouseAuthentication: appType is added before both the form copy
        // and the signature.
        builder.addHeader("sign", SignUtils.sign(params,"SIGN_SECRET_PLACEHOLDER"));
        builder.build().execute(callback);
    }
}
