package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ProfileForm;

/**
 * Contract for the photo collection screen. onFinish is called after a successful save or update,
 * and also on a request timeout.
 */
public class PhotoCollectContract {
    public interface Model {
        void submitPerson(ProfileForm form, BasePresenter<View>.ResponseCallback callback);

        void updatePhoto(String photoId, String photoPath, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void onFinish();

        /**
         * The upload failed (other than by timeout); the screen stays open for another photo.
         */
        void showError();
    }
}
