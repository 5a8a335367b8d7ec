/*
 * Builds and sends the complaint, repair and photo-upload requests as form POSTs through the
 * builder from RequestHelper. Complaints and repairs go to the same URL and differ in the fuwuType
 * value and in repairs also carrying yuyueDate. Photos go one per request, each tagged with the
 * kefuId and service type from the MediaForm.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.MediaForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserDetailForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserInfoForm;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;

public class ComplainRepairsModelImpl extends RequestHelper implements ComplainRepairsContract.ComplainRepairsModel {
    public ComplainRepairsModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void submitComplaint(UserInfoForm user, BasePresenter<ComplainRepairsContract.ComplainRepairsView>.ResponseCallback callback) {
        //拼接小区名
        UserHomeBean.DataBean house = user.getHome();
        // The four house parts are joined with no separator, so parts A, B, C and D become "ABCD";
        // a null part would appear as the text null.
        String PropertyName = house.getHouseName() + house.getBuildingName() + house.getUnitName() + house.getPropertyName();
        // Values come from the UserInfoForm filled by ComplainRepairsActivity.submitComplaint,
        // where token is the phone and nickname the problem text.
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.saveMultipleYjkUrl)
                .addParams("fuwuType", "投诉")
                .addParams("yuyuePhone", user.getToken())
                .addParams("Content", user.getNickname())
                .addParams("customerName", user.getUser().getUserName())
                .addParams("PropertyId", house.getPropertyId())
                .addParams("PropertyName", PropertyName)
                .build()
                .execute(callback);

    }

    @Override
    public void submitRepair(UserDetailForm form, BasePresenter<ComplainRepairsContract.ComplainRepairsView>.ResponseCallback callback) {
        //拼接小区名
        UserHomeBean.DataBean dataBean = form.getData();
        String PropertyName = dataBean.getHouseName() + dataBean.getBuildingName() + dataBean.getUnitName() + dataBean.getPropertyName();
        // Here name is the chosen time, avatar the phone and sign the text, as set in
        // ComplainRepairsActivity.submitRepair.
        getPostFormBuilder()
                .url(ApiUrls.WyUrls.saveMultipleYjkUrl)
                .addParams("fuwuType", "报修")
                .addParams("yuyueDate", form.getName())
                .addParams("yuyuePhone", form.getAvatar())
                .addParams("Content", form.getSign())
                .addParams("customerName", form.getUser().getUserName())
                .addParams("PropertyId", dataBean.getPropertyId())
                .addParams("PropertyName", PropertyName)
                .build()
                .execute(callback);
    }


    /**
     * 一个一个的异步上传图片
     */
    @Override
    public void uploadImage(MediaForm form, int index, BasePresenter<ComplainRepairsContract.ComplainRepairsView>.ResponseCallback callback, int id) {
        // fuwuType and kefuId are repeated on every photo request.
        PostFormBuilder formbuild = getPostFormBuilder()
                .url(ApiUrls.WyUrls.checkImgUpdateUrl)
                .addParams("fuwuType", form.getContent())
                .addParams("kefuId", form.getTitle());
        // Reads the compressed path the picker fills when compression is on, as
        // ComplainRepairsActivity requests; index must be below the picture count.
        String path = form.getPictures().get(index).getCompressPath();
        path.split("/");
        // The part is named mFile and its file name is the full local path.
        formbuild.addFile("mFile", path, new File(path));

        // ComplainRepairsPresenter passes 0 here, the only id its onSuccess acts on.
        formbuild.id(id).build().execute(callback);
    }
}
