/*
 * Posts the selected houses to the face-permission update endpoint as a form that includes the
 * logged-in user's id. Each value is read from the ProfileForm slot that UpdateHouseActivity
 * filled, and the reply goes to the given callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;

public class UpdateHouseModel extends RequestHelper implements UpdateHouseContract.Model {
    public UpdateHouseModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void updateHouses(ProfileForm form, BasePresenter<UpdateHouseContract.View>.ResponseCallback callback) {
        // Unlike the photo uploads, this request attaches no file and sets no timeouts, so the
        // client's defaults apply; photoId carries the comma-joined ids from getSalary.
        this.createPostFormBuilder().url(SmartGuardUrls.FaceUrls.updatePowerByAppUrl)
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
                .addParams("photoId", form.getSalary())
                .build().execute(callback);
    }
}
