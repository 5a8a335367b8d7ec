/*
 * Sends the two face-photo uploads as multipart POST forms built by the inherited RequestHelper:
 * one creates person records with a photo, the other replaces a stored photo by its id. Both add
 * the logged-in user's id, attach the local image as picture_file named renxiang.jpg, and set
 * 20-second limits. Results reach the presenter through the ResponseCallback passed to execute,
 * not through a return value.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;

public class PhotoCollectModel extends RequestHelper implements PhotoCollectContract.Model {
    public PhotoCollectModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void submitPerson(ProfileForm form, BasePresenter<PhotoCollectContract.View>.ResponseCallback callback) {
        // ProfileForm getters serve as plain slots here: getNickname fills mobiles, getGender
        // fills unitIds and getBirthday fills homeNames, while getSalary holds the local path of
        // the image to attach.
        PostFormBuilder postFormBuilder = this.createPostFormBuilder().url(SmartGuardUrls.FaceUrls.saveFaceByAppUrl)
                .addParams("userId", BaseApplication.getUser().getUserId())
                .addParams("names",form.getName())
                .addParams("mobiles",form.getNickname())
                .addParams("unitIds",form.getGender())
                .addParams("homeNames",form.getBirthday())
                .addParams("relationIds",form.getHometown())
                .addParams("personsigns",form.getSchool())
                .addParams("houseIds",form.getMajor())
                .addParams("houseNames",form.getCompany())
                .addParams("wyCompanyIds",form.getJob())
                .addParams("appType", "ZHXQ")
                .addFile("picture_file", "renxiang.jpg", new File(form.getSalary()));
        // Member details are only sent when an id is present
        if (!TextUtils.isEmpty(form.getDistrict())) {
            // The presence check reads getDistrict, but the other four member values come from
            // getProvince, getStreet, getPostcode and getCity.
            postFormBuilder.addParams("memberType",form.getProvince())
                    .addParams("name",form.getStreet())
                    .addParams("mobile",form.getPostcode())
                    .addParams("peopleSign",form.getCity())
                    .addParams("id",form.getDistrict());
        }

        // Values are milliseconds, so connecting, reading and writing may each take up to 20 s
        // before the callback gets a SocketTimeoutException.
        postFormBuilder.build().connTimeOut(20000).readTimeOut(20000)
                .writeTimeOut(20000).execute(callback);
    }

    @Override
    public void updatePhoto(String photoId, String photoPath, BasePresenter<PhotoCollectContract.View>.ResponseCallback callback) {
        PostFormBuilder postFormBuilder = this.createPostFormBuilder().url(SmartGuardUrls.FaceUrls.updateFacePhotoUrl)
                .addParams("userId", BaseApplication.getUser().getUserId())
                .addParams("photoId",photoId)
                .addFile("picture_file", "renxiang.jpg", new File(photoPath));

        postFormBuilder.build().connTimeOut(20000).readTimeOut(20000)
                .writeTimeOut(20000).execute(callback);
    }
}
