/*
 * Sends the face deletion request as a form POST to the delete URL, carrying the logged-in user's
 * id and the photo id. The photo id may be several ids joined by commas. The response goes to the
 * given callback, and simpleName is handed to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.FaceUrls;

public class PeopleDetailsModel extends RequestHelper implements PeopleDetailsContract.Model {

    public PeopleDetailsModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void deleteFace(String photoId, BasePresenter<PeopleDetailsContract.View>.ResponseCallback callback) {
        createPostFormBuilder()
                .url(FaceUrls.deleteFaceByAppUrl)
                .addParams("userId", BaseApplication.getUser().getUserId())
                .addParams("photoId", photoId)
                .build()
                .execute(callback);
    }
}
