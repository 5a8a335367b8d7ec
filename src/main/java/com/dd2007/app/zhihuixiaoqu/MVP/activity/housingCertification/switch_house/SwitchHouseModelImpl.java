/*
 * Posts the current user's phone as "mobile" and appType "ZHXQ" to getUserRoomListUrl, and adds
 * "type" only when it is non-empty. Each field is written both to the form and to the params map
 * that SignUtils.sign uses for the sign header.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class SwitchHouseModelImpl extends RequestHelper implements SwitchHouseContract.Model {

    public SwitchHouseModelImpl(String id) {
        super(id);
    }

    @Override
    public void loadHouses(String type, BasePresenter.ResponseCallback callback) {
        // Requires BaseApplication.getUser() to return a user; that user's phone decides whose
        // rooms are loaded.
        String account = BaseApplication.getUser().getPhone();
        PostFormBuilder builder = createPostFormBuilder().url(ApiUrls.PropertyUrls.getUserRoomListUrl);
        // the signature is computed over the same parameters that are sent
        Map<String, String> params = SignUtils.createParams();
        params.put("mobile", account);
        params.put("appType", "ZHXQ");
        builder.addParams("mobile", account);
        builder.addParams("appType", "ZHXQ");
        // A null or empty type is left out of both the form and the signature.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
            builder.addParams("type", type);
        }
        builder.addHeader("sign", SignUtils.sign(params, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callback);
    }
}
