/*
 * Sends the three hobby requests as form POSTs built by RequestHelper, each to its own
 * ApiUrls.UserUrls endpoint. Listing sends no parameters, saving sends the selected ids string as
 * "hobbyIds", and creating sends "hobbyName". Every reply goes to the callback that was passed in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class UserHobbyModel extends RequestHelper implements UserHobbyContract.Model {
    @Override
    public void loadHobbies(BasePresenter<UserHobbyContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.queryHobbyListUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void addHobbies(String hobbyIds, BasePresenter<UserHobbyContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.addUserHobbyUrl)
                .addParams("hobbyIds", hobbyIds)
                .build()
                .execute(callback);
    }

    @Override
    public void createHobby(String hobbyName, BasePresenter<UserHobbyContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.addHobbyUrl)
                .addParams("hobbyName", hobbyName)
                .build()
                .execute(callback);
    }

    public UserHobbyModel(String tag) {
        // The tag is handed to RequestHelper; the activity's presenter passes its simpleName.
        super(tag);
    }
}
