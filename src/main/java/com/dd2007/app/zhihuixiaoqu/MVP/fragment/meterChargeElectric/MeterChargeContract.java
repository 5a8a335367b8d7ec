/*
 * Declares the contract between the electricity meter recharge screen and its data layer. The
 * model asks the server for the recharge options of one meter at one home, and the view receives
 * both the options and the home the meter belongs to.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;

public class MeterChargeContract {

    public interface MeterChargeModel {

        void requestCharge(MeterDetailBean currentMeter, UserHomeBean.DataBean currentHome, BasePresenter<MeterChargeView>.ResponseCallback callback);

    }

    public interface MeterChargeView extends BaseView {
        void showRecharge(MeterEleRechargeResponse rechargeResponse);

        void showHome(UserHomeBean.DataBean dataBean);

    }
}
