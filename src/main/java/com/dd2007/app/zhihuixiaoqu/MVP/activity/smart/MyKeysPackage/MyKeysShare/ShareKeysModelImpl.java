/*
 * Builds and sends the form request that creates a visitor invitation. The logged-in user's
 * identity and the ContactForm values go into one parameter map. Every entry of that map is copied
 * into the POST form, and a sign header is computed over the same map. Only then does the request
 * execute into the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ContactForm;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class ShareKeysModelImpl extends RequestHelper implements ShareKeysContract.ShareKeysModel{

    public ShareKeysModelImpl(String simpleName) {
        super(simpleName);
    }

    /**
     * 此接口给访客生成秘钥 共享模型
     */
    @Override
    public void requestShareInfo(ContactForm form, BasePresenter<ShareKeysContract.ShareKeysView>.ResponseCallback responseCallback) {
        // Requires a logged-in user: its getters are called with no null check.
        UserBean user = BaseApplication.getUser();
        PostFormBuilder formBuilder = createPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.GuardUrls.addInviteUrl);
        Map<String, String> params = SignUtils.createParams();
        params.put("userId", user.getUserId());
        params.put("userName", user.getUserName());
        params.put("userPhone", user.getPhone());
        // These ContactForm fields carry values unrelated to their names, so whoever fills the
        // form must follow this mapping.
        params.put("visiterPhone", form.getEmail());    //手机号
        params.put("visitReason", form.getRemark());   //备注
        params.put("startTime", form.getName());        //开始时间
        params.put("endTime", form.getPhone());         //结束时间
        params.put("ownerId", form.getCompany());
        params.put("homeAddress", form.getAddress());
        params.put("appType", "ZHXQ");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Appending an empty string turns a null value into the text "null" in the form body.
            formBuilder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // Signed after the last put so the signature covers the whole map; a parameter added after
        // this line would be sent unsigned.
        formBuilder.addHeader("sign", SignUtils.sign(params, "YOUR_SIGN_KEY"));
        formBuilder.build().execute(responseCallback);
    }
}
