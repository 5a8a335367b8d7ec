/*
 * Declares the contract between the user-info screen and its data layer: the view receives profile
 * data, the hobby list and a logged-out signal, while the model issues each request and reports
 * back through the presenter's response callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserInfoResponse;

import java.util.List;

public class UserInfoContract {

    public interface UserInfoView extends BaseView {
        /**
         * Receives the data section of a successful profile response.
         */
        void showUserInfo(UserInfoResponse.DataBean userInfoBeans);
        void showHobbies(List<UserHobbyBean> hobbies);
        /**
         * The presenter calls this after logout, whether the logout request succeeded or failed.
         */
        @Override
        void onLoginFailed();
    }

    public interface UserInfoModel {
        void getUserInfo(BasePresenter<UserInfoView>.ResponseCallback callback);

        void updateInfo(String personId, String type, String value, BasePresenter<UserInfoView>.ResponseCallback callback);

        void uploadHead(String headUrl, String userId, BasePresenter<UserInfoView>.ResponseCallback callback);

        void logout(BasePresenter<UserInfoView>.ResponseCallback callback);

        void clearCache();

        void updateBirthdate(String s, BasePresenter<UserInfoView>.ResponseCallback responseCallback);

        void getHobbyList( BasePresenter<UserInfoView>.ResponseCallback responseCallback);
    }
}
