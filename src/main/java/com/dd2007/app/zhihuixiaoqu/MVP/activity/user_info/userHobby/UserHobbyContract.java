/*
 * Groups the hobby screen's view and model interfaces. The view receives the full tag list and
 * single newly created tags. The model issues the three requests, and each one reports back
 * through the callback it is given.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;

import java.util.List;

public class UserHobbyContract {
    interface View extends BaseView {
        /**
         * 兴趣标签列表
         *
         * @param hobbies
         */
        void showHobbyList(List<UserHobbyBean> hobbies);

        /**
         * Receives one tag the user has just created.
         */
        void addHobby(UserHobbyBean bean);
    }

    /**
     * Implemented by UserHobbyModel. Each call takes the callback that
     * handles its response.
     */
    interface Model {
        //加载所有的兴趣标签
        void loadHobbies(BasePresenter<UserHobbyContract.View>.ResponseCallback callback);

        //用户添加所选的兴趣标签
        void addHobbies(String hobbyIds, BasePresenter<UserHobbyContract.View>.ResponseCallback callback);

        void createHobby(String hobbyName, BasePresenter<UserHobbyContract.View>.ResponseCallback callback);

    }
}
