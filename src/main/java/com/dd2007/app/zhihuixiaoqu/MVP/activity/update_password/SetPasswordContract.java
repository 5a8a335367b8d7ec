/*
 * Defines the request side and the view side of the password screens. The model methods each send
 * one request and report to a presenter ResponseCallback. The view receives only the two end
 * results.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.RecommendBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

public class SetPasswordContract {

    /**
     * Covers the referral-code check, registration, recommender binding, user-info lookup,
     * password reset and pay-password update. Each method takes the callback that receives the raw
     * reply.
     */
    public interface SetPasswordModelApi {
        void checkRecommendCode(String recommendCode, BasePresenter<SetPasswordView>.ResponseCallback callback);
        void register(ShortForm setPswBean, BasePresenter<SetPasswordView>.ResponseCallback callback);
        /**
         * The recommender's userId and type come from the bean returned by the referral-code
         * check.
         */
        void bindRecommender(RecommendBean recommendResponse, String userId, BasePresenter<SetPasswordView>.ResponseCallback callback);
        /**
         * requestCode becomes the request's id, so the callback can tell which request a reply
         * belongs to.
         */
        void fetchUserInfo(String token, BasePresenter<SetPasswordView>.ResponseCallback callback, int requestCode);
        void resetPassword(ShortForm setPswBean, BasePresenter<SetPasswordView>.ResponseCallback callback);
        void updatePayPassword(ShortForm setPswBean, BasePresenter<SetPasswordView>.ResponseCallback callback);
    }

    /**
     * Registration reports the new userId; every other password flow ends in showSuccessMessage.
     */
    public interface SetPasswordView extends BaseView {
        void onUserIdReady(String userId);
        void showSuccessMessage(String successMessage);
    }
}
