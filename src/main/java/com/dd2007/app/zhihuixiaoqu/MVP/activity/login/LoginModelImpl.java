/*
 * Carries out the login model. It posts the credentials and device details to the login endpoint,
 * and when asked, it stores a logged-in user in application state and in the database.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

public class LoginModelImpl extends RequestHelper implements LoginContract.LoginModel {

    public LoginModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void login(String userPhone, String psw, String identifier, BasePresenter<LoginContract.LoginView>.ResponseCallback presenterCallback) {
        // The request is a form POST, and the presenter's callback receives its response. The
        // device maker and model are read from the phone at call time, while systemType, userType,
        // appType and appSign are fixed values.
        createPostFormBuilder()
                .url(ApiUrls.UserUrls.moveLoginUrl)
                .addParams("mobile", userPhone)
                .addParams("password", psw)
                .addParams("identifier", identifier)
                .addParams("vendor", DeviceUtils.getManufacturer())
                .addParams("model", DeviceUtils.getModel())
                .addParams("systemType", "Android")
                .addParams("umToken", BaseApplication.getUmToken())
                .addParams("userType", "0")
                .addParams("appType", "ZHXQ")
                .addParams("appSign", "ZHXQ")
                .build()
                .execute(presenterCallback);
    }

    @Override
    public void saveUser(UserBean user) {
        // The uid is set before the user object; both go to application state and then to the
        // database.
        BaseApplication.setUid(user.getUid());
        BaseApplication.setUser(user);
        DbHelper.saveUser(user);
    }

}
