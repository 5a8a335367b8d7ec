/*
 * Declares both sides of the login screen's split: the model sends the login request and stores
 * the resulting user, and the view receives the success signal.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;

public class LoginContract {

    public interface LoginModel {

        void login(String userPhone, String psw, String identifier, BasePresenter<LoginContract.LoginView>.ResponseCallback presenterCallback);


        void saveUser(UserBean user);

    }

    public interface LoginView extends BaseView {

        void onLoginSucceeded();

    }
}
