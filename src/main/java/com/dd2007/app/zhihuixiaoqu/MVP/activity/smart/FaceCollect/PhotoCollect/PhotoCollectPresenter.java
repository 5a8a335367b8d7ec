/*
 * Builds a PhotoCollectModel tagged with the caller's simpleName and forwards each request to it.
 * Each request gets a fresh callback bound to this presenter, so its reply reaches the view this
 * presenter holds.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

public class PhotoCollectPresenter extends BasePresenter<PhotoCollectContract.View> {
    private PhotoCollectContract.Model model;

    public PhotoCollectPresenter(String simpleName) {
        model = new PhotoCollectModel(simpleName);
    }

    public void submitPerson(ProfileForm form) {
        model.submitPerson(form, new SubmitPersonCallback(this));
    }

    public void updatePhoto(String photoId, String photoPath) {
        model.updatePhoto(photoId, photoPath, new UpdatePhotoCallback(this));
    }
}
