/*
 * Coordinates the complaint/repair screen: loads the user and selected home from DbHelper, passes
 * each submission to the model with its own callback, and uploads attached photos one after
 * another. uploadImages stores the form, the photo count and a cursor, then sends the first photo;
 * onSuccess sends the next only after the previous reply reports success, so photos go out
 * strictly in order and the page closes after the last.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.MediaForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserDetailForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserInfoForm;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 故障上报
 */

public class ComplainRepairsPresenter extends BasePresenter<ComplainRepairsContract.ComplainRepairsView> implements BasePresenter.ResultListener {

    private ComplainRepairsContract.ComplainRepairsModel model;

    public ComplainRepairsPresenter(String tag) {
        model = new ComplainRepairsModelImpl(tag);
    }

    /**
     * Upload state shared by uploadImages and onSuccess; each new uploadImages call resets it.
     */
    private MediaForm pendingForm;
    private int uploadIndex = 0;
    private int totalFiles;

    public void loadUserInfo() {
        UserBean user = DbHelper.getUser();
        UserHomeBean.DataBean house = DbHelper.findSelectedHome();
        // The view is called synchronously, before this method returns.
        getView().showUserInfo(user, house);
    }

    public void submitComplaint(UserInfoForm form) {
        model.submitComplaint(form, new SubmitComplaintCallback(this));
    }

    public void submitRepair(UserDetailForm form) {
        model.submitRepair(form, new SubmitRepairCallback(this));
    }


    /**
     * 逐张异步上传图片，从第一张开始
     *
     * @param mediaForm 待上传的图片表单
     */
    public void uploadImages(MediaForm mediaForm) {
        uploadIndex = 0;
        pendingForm = mediaForm;
        totalFiles = mediaForm.getPictures().size();
        model.uploadImage(pendingForm, uploadIndex, new ResponseCallback(), 0);
    }


    @Override
    public void onSuccess(String response, int id) {
        if (id != 0) {
            return;
        }
        try {
            // The reply must be a JSON array whose first element is an array starting with "yes",
            // such as [["yes"]]; anything else shows the failure toast and leaves uploadIndex
            // unchanged, ending the chain.
            if (TextUtils.equals(new JSONArray(response).getJSONArray(0).getString(0), "yes")) {
                // With three photos, replies after photos 0 and 1 raise the index to 1 and 2 and
                // send the next; after photo 2 it reaches 3, equal to totalFiles, and the page
                // closes.
                uploadIndex++;
                //小于已选择的图片数量，继续异步执行上传
                //如果已上传数量等于已选择上传的图片数量，提示上传成功
                if (uploadIndex < totalFiles) {
                    model.uploadImage(pendingForm, uploadIndex, new ResponseCallback(), 0);
                } else {
                    getView().showErrorToast("上传成功");
                    getView().closePage();
                }
            } else {
                getView().showErrorToast("上传失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getView().showMessageToast("JSON解析异常");
        }
    }

    @Override
    public void onRequestLog(String log, int urlIndex, int methodIndex) {

    }
}
