/*
 * Builds the HTTP requests for the password and registration screens from a ShortForm or plain
 * values, and passes each reply to the caller's ResponseCallback. The referral-code check is a
 * GET. All the others are form POSTs. Each form field stands for a different server parameter per
 * request; for example, title is the new password and image is yzm in every request that sends it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

/**
 * @description 数据层
 */
public class SetPasswordModel extends RequestHelper implements SetPasswordContract.SetPasswordModelApi {

    public SetPasswordModel(String label) {
        super(label);
    }

    @Override
    public void checkRecommendCode(String recommendCode, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback) {
        createGetBuilder().url(ApiUrls.UserUrls.checkRecommendCodeUrl)
                .addParams("recommendCode", recommendCode)
                .build()
                .execute(callback);
    }

    @Override
    public void register(ShortForm setPswBean, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback) {
        // Registration sends only the mobile, the password and yzm. The confirmation in content is
        // not sent, because the activity has already checked that it matches.
        createPostFormBuilder().url(ApiUrls.UserUrls.registerUrl)
                .addParams("mobile", setPswBean.getCode())
                .addParams("password", setPswBean.getTitle())
                .addParams("yzm", setPswBean.getImage())
                .build()
                .execute(callback);
    }

    @Override
    public void bindRecommender(RecommendBean recommendBean, String userId, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback) {
        // recommendBean.getData() must not be null. The numeric type is turned into text by
        // appending "".
        createPostFormBuilder().url(ApiUrls.UserUrls.saveRecommendRecordUrl)
                .addParams("userId", userId)
                .addParams("recommendUserId", recommendBean.getData().getUserId())
                .addParams("recommendType", recommendBean.getData().getType() + "")
                .build()
                .execute(callback);
    }

    @Override
    public void fetchUserInfo(String token, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback, int requestCode) {
        // The token argument is sent under the name userId, and the id lets the callback match
        // this reply.
        createPostFormBuilder().url(ApiUrls.getSaveVisitorUrl())
                .addParams("userId", token)
                .id(requestCode)
                .build()
                .execute(callback);
    }

    @Override
    public void resetPassword(ShortForm setPswBean, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback) {
        // The same request serves forgot-password and change-password, and both password copies
        // are sent.
        createPostFormBuilder().url(ApiUrls.UserUrls.updatePasswordUrl)
                .addParams("mobile", setPswBean.getCode())
                .addParams("password", setPswBean.getTitle())
                .addParams("passwordConfirm", setPswBean.getContent())
                .addParams("yzm", setPswBean.getImage())
                .build()
                .execute(callback);
    }

    @Override
    public void updatePayPassword(ShortForm setPswBean, BasePresenter<SetPasswordContract.SetPasswordView>.ResponseCallback callback) {
        // The pay-password update sends no mobile number. Only the two pay-password entries and
        // yzm are posted.
        createPostFormBuilder().url(ApiUrls.UserUrls.updatePayPasswordUrl)
                .addParams("newPayPwd", setPswBean.getTitle())
                .addParams("surePayPwd", setPswBean.getContent())
                .addParams("yzm", setPswBean.getImage())
                .build()
                .execute(callback);
    }
}
