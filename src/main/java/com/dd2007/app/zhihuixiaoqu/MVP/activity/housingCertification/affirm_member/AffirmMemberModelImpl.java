/*
 * Sends the room-certification request as a GET. The scanned code is used directly as the URL with
 * name and mobile appended. Session, app and sign headers are added before the request runs
 * through the caller's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 *    认证房间
 */
public class AffirmMemberModelImpl extends RequestHelper  implements AffirmMemberContract.AffirmMemberModel{

    public AffirmMemberModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void requestAffirm(String qrCode, String name, BasePresenter<AffirmMemberContract.AffirmMemberView>.ResponseCallback callback) {
        // codeId is the text after the first '=' of the code. For example, a code ending in
        // '?codeId=42' with no other '=' gives '42'; any text after a second '=' is cut off.
        String[] ss = qrCode.split("=");
        String url = qrCode+"&name="+name+"&mobile="+ BaseApplication.getUser().getPhone();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        Map<String, String> params = new HashMap<>();
        getBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        getBuilder.addHeader("app", "dianshenghuoapp");
        getBuilder.addHeader("cross", "application/json; charset=utf-8");
        if (BaseApplication.getUser() != null) {
            getBuilder.addHeader("mobileToken", BaseApplication.getUser().getMobileToken());
        }
        params.put("name",name);
        params.put("mobile",BaseApplication.getUser().getPhone());
        params.put("codeId",ss[1]);
        // SignUtils signs only the map of name, mobile and codeId; the headers and the URL itself
        // are not part of the signature.
        getBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));

        getBuilder.build().execute(callback);

    }



}
