/*
 * Declares the two sides of the delete flow: the view's onDeleted callback, and a model call that
 * sends a photo id along with a presenter response callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class PeopleDetailsContract {

    public interface View extends BaseView {

        void onDeleted();
    }

    public interface Model {
        void deleteFace(String photoId, BasePresenter<PeopleDetailsContract.View>.ResponseCallback callback);
    }
}
