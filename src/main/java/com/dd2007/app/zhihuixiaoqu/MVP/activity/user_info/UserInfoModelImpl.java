/*
 * Sends the user-profile requests over HTTP through request builders inherited from RequestHelper,
 * and passes each raw response to the caller's callback without parsing it. Fetching the profile
 * is a GET keyed by the application's uid. The edits, avatar upload, birthdate change, logout and
 * hobby query are form POSTs. Clearing the cache is the one local operation: it wipes the stored
 * database data and sends no request.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

import java.io.File;

public class UserInfoModelImpl extends RequestHelper implements UserInfoContract.UserInfoModel {
    public UserInfoModelImpl(String tag) {
        // The tag is handed on to RequestHelper.
        super(tag);
    }

    @Override
    public void getUserInfo(BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback callback) {
        getGetBuilder().url(ApiUrls.UserUrls.queryUserInfoUrl)
                .addParams("uid",BaseApplication.getUid())
                .build()
                .execute(callback);
    }

    @Override
    public void updateInfo(String personId, String type, String value, BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback callback) {
        // The type code picks the form field name: "1" sends name, "2" sends sex and "3" sends
        // shopAddress. Only that one field is posted, carrying the given value.
        String key = "";
        switch (type){
            case "1":
                key = "name";
                break;
            case "2":
                key = "sex";
                break;
            case "3":
                key = "shopAddress";
                break;
        }
        getPostFormBuilder().url(ApiUrls.UserUrls.updatePersonInfoUrl)
                .addParams(key,value)
                .build()
                .execute(callback);
    }

    @Override
    public void uploadHead(String headUrl, String userId, BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback callback) {
        // The upload name is the last path segment, so "/storage/pic/avatar.jpg" gives
        // "avatar.jpg"; the file itself is read from the full path.
        String[] split = headUrl.split("/");
        String fileName = split[split.length-1];
        File file = new File(headUrl);
        getPostFormBuilder()
                .addFile("mFile", fileName, file)
                .url(ApiUrls.UserUrls.uploadPersonPhotoUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void logout(BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback callback) {
        // No parameters are added here.
        getPostFormBuilder().url(ApiUrls.UserUrls.logOutUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void clearCache() {
        DbHelper.clearAll();
    }

    @Override
    public void updateBirthdate(String s, BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback responseCallback) {
        getPostFormBuilder().url(ApiUrls.UserUrls.updateBirthdateUrl)
                .addParams("birthdate",s)
                .build()
                .execute(responseCallback);
    }

    @Override
    public void getHobbyList(BasePresenter<UserInfoContract.UserInfoView>.ResponseCallback responseCallback) {
        getPostFormBuilder().url(ApiUrls.UserUrls.queryUserPrivateHobbyUrl)
                .build()
                .execute(responseCallback);
    }
}
