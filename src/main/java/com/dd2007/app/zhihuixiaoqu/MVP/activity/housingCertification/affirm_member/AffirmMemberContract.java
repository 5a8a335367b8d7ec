/*
 * Contract pairing the room-certification view callbacks with the model request that the presenter
 * calls.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.affirm_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

/**
 *    认证房间
 */
public class AffirmMemberContract {

    public interface AffirmMemberView extends BaseView {

        void onSubmitResult(DataStringBean dataStringBean);

        void onJoinSuccess();

    }

    /**
     * requestAffirm returns nothing; the outcome reaches the presenter through the given
     * ResponseCallback.
     */
    public interface AffirmMemberModel {
        /**
         *  业主认证
         * @param qrCode  二维码
         * @param name  姓名
         */

        void  requestAffirm(String qrCode,String name, BasePresenter<AffirmMemberView>.ResponseCallback callback);
    }


}
