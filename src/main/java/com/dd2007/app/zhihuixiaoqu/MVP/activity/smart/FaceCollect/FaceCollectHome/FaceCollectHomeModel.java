/*
 * Sends the two form POST requests for this screen: one for the current user's own face record and
 * one for the other members' records. Both requests send the same mobile and userId, read from
 * BaseApplication.getUser() at call time, and differ only in URL. Each reply goes to the callback
 * it is given; simpleName is passed on to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;

public class FaceCollectHomeModel extends RequestHelper implements FaceCollectHomeContract.Model {
    public FaceCollectHomeModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadOwner(BasePresenter<FaceCollectHomeContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.FaceUrls.queryAppFaceInfoUrl)
                .addParams("mobile", BaseApplication.getUser().getPhone())
                .addParams("userId", BaseApplication.getUser().getUserId())
                .build()
                .execute(callback);
    }

    @Override
    public void loadMembers(BasePresenter<FaceCollectHomeContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.FaceUrls.queryAppOtherFaceInfoUrl)
                .addParams("mobile", BaseApplication.getUser().getPhone())
                .addParams("userId", BaseApplication.getUser().getUserId())
                .build()
                .execute(callback);
    }
}
