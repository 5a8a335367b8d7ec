/*
 * Contract between the complaint/repair screen and its data layer: the view receives the user and
 * home and, after a submission, the returned kefuId, while the model sends the two kinds of
 * submission and a single-photo upload. Each model call takes a presenter-bound ResponseCallback
 * that receives the reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.MediaForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserDetailForm;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.UserInfoForm;

public class ComplainRepairsContract {
    public interface ComplainRepairsView extends BaseView {

        void showUserInfo(UserBean user, UserHomeBean.DataBean house);

        void onKefuIdReceived(String kefuId);
    }

    public interface ComplainRepairsModel {

        void submitComplaint(UserInfoForm user,
                             BasePresenter<ComplainRepairsView>.ResponseCallback callback);

        void submitRepair(UserDetailForm user,
                          BasePresenter<ComplainRepairsView>.ResponseCallback callback);

        /**
         * index picks one entry of form.getPictures(); id is attached to the request.
         */
        void uploadImage(MediaForm form, int index,
                         BasePresenter<ComplainRepairsView>.ResponseCallback callback, int id);

    }
}
