/*
 * Presenter that splits the stored phone and password and starts the login, keeping the phone for
 * LoginCallback to copy into the saved user.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeView> implements BasePresenter.ResultListener {
    WelcomeContract.WelcomeModel model;
    /**
     * Set by login before the request; LoginCallback reads it when building the UserBean.
     */
    String phone = "";
    public WelcomePresenter(String tag, boolean showLoading) {
        super(showLoading);
        model = new WelcomeModelImpl(tag);
    }

    public void login(String identifier) {
        String phone_password = SpHelper.getPhonePassword();
        // The limit of 2 splits only at the first dash, so "123-ab-c" gives phone "123" and
        // password "ab-c".
        String[] split = phone_password.split("-", 2);
        // With no dash the stored value is unusable, so failure is flagged and no request is sent.
        if (split.length < 2) {
            getView().onLoginFailed();
            return;
        } else {
            phone = split[0];
            String password = split[1];
            model.login(phone, password,identifier, new LoginCallback(this));
        }
    }

    @Override
    public void onSuccess(String info, int method) {

    }

    /**
     * A logged request failure clears the saved login and flags that a login is needed.
     */
    @Override
    public void onRequestLog(String info, int type, int method) {
        model.clearLoginInfo();
        getView().onLoginFailed();
    }

}
