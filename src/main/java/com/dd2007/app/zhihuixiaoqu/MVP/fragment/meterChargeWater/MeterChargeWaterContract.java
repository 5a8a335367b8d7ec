package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;

/**
 * 水表缴费的 View 与 Model 接口
 */
public class MeterChargeWaterContract {
    /**
     * View层对外提供的操作方法
     */
    public interface View extends BaseView {
        /**
         * showCharges fills the bill list and clearCharges empties it. showHouse receives the house
         * found for the current meter, and updateTotal recomputes the selected sum.
         */
        void showCharges(MeterWaterRechargeResponse.DataBeanX charges);
        void clearCharges();
        void showHouse(UserHomeBean.DataBean houseBean);
        void updateTotal();
    }

    public interface Model {
        /**
         * The model only sends the request; results arrive through the presenter's callback.
         */
        void requestCharge(MeterDetailBean meterBean, UserHomeBean.DataBean houseBean,
                           BasePresenter<View>.ResponseCallback callback);

    }
}
