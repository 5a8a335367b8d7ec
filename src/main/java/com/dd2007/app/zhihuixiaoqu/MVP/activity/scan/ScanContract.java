/*
 * Declares the two sides the scan presenter works between. View is what the presenter calls on the
 * screen with lookup results, and Model is the set of network loads, each of which reports through
 * a presenter ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartChairResponseBean;

public class ScanContract {
    public interface View extends BaseView {
        void onChairInfo(SmartChairResponseBean.DataBean data);

        void showMessageAndFinish(String message);

        void onSocketInfo(RechargeSocketInfo.DataBean data);

        void setPileId(String pileId);

        void saveCredentials(String operatorId, String houseId);

        void onCardBindResult(boolean isSuccess, String msg);
    }

    /**
     * Each load takes one code or id and answers asynchronously through the callback passed in.
     */
    public interface Model {
        void loadMassagerMsg(String codeId, BasePresenter<View>.ResponseCallback callback);

        void loadSocketInfo(String codeId, BasePresenter<View>.ResponseCallback callback);

        void loadClubCard(String houseId, BasePresenter<View>.ResponseCallback callback);

        void verifyCard(String stakeId, String cardNO, BasePresenter<View>.ResponseCallback callback);

        void loadRechargeInfo(String cardNO, BasePresenter<View>.ResponseCallback callback);
    }
}
