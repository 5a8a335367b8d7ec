/*
 * Starts the login request for the view and keeps the phone number so the result callback can put
 * it on the stored user. Outcome handling lives in LoginResultCallback, so the ResultListener
 * methods here do nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements BasePresenter.ResultListener {

    LoginContract.LoginModel model;

    String phone;

    public LoginPresenter(String tag) {
        model = new LoginModelImpl(tag);
    }

    public void login(String phone, String psw, String identifier) {
        this.phone = phone;
        model.login(phone, psw, identifier, new LoginResultCallback(this));
    }

    @Override
    public void onSuccess(String json, int id) {
    }

    @Override
    public void onRequestLog(String log, int host, int code) {
    }
}
