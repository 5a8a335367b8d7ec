/*
 * Model for the launch screen's automatic login. It posts the credentials with device details to
 * the login endpoint and stores the resulting user both in memory and in the database.
 * clearLoginInfo wipes the database.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

public class WelcomeModelImpl extends RequestHelper implements WelcomeContract.WelcomeModel {

    public WelcomeModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void clearLoginInfo() {
        DbHelper.clearAll();
    }

    @Override
    public void login(String phone, String password,String identifier,BasePresenter<WelcomeContract.WelcomeView>.ResponseCallback callback) {
        // Connect, read and write timeouts are each 3000 ms. A timeout reaches
        // LoginCallback.onError, which treats SocketTimeoutException as a network failure and
        // keeps the saved login.
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.moveLoginUrl)
                .addParams("mobile", phone)
                .addParams("password", password)
                .addParams("identifier", identifier)
                .addParams("vendor", DeviceUtils.getManufacturer())
                .addParams("model",DeviceUtils.getModel())
                .addParams("systemType", "Android")
                .addParams("umToken", BaseApplication.getUmToken())
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(callback);
    }

    @Override
    public void saveUser(UserBean user) {
        // Sets the app-wide uid and user and persists the user, so later screens see the same
        // session.
        BaseApplication.setUid(user.getUid());
        BaseApplication.setUser(user);
        DbHelper.saveUser(user);
    }
}
