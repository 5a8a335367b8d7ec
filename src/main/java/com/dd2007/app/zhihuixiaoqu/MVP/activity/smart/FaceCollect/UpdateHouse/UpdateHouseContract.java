/*
 * Declares the model call that posts the house selection, and the single view callback the
 * presenter uses after a successful update.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

public class UpdateHouseContract {
    public interface Model {
        void updateHouses(ProfileForm form, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void jumpToHome();
    }
}
