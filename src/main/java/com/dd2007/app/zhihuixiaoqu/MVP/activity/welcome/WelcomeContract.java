/*
 * Declares the model and view interfaces for the launch screen's automatic login, joined by
 * WelcomePresenter and LoginCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;

public class WelcomeContract {
    public interface WelcomeModel {

        void clearLoginInfo();

        /**
         * The reply goes to the callback; no result is returned here.
         */
        void login(String phone, String password,String identifier, BasePresenter<WelcomeView>.ResponseCallback callback);

        void saveUser(UserBean user);

    }

    public interface WelcomeView extends BaseView {
        void openScreenByTokenAge();

        void onLoginSucceeded();

        @Override
        void onLoginFailed();
    }
}
