/*
 * Posts a form request for the recharge options of one electricity meter at one home. The house
 * and property ids come from the home, and the meter number and id come from the meter. The reply
 * goes to the callback the presenter supplies.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class MeterChargeModelImpl extends RequestHelper implements MeterChargeContract.MeterChargeModel {

    public MeterChargeModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void requestCharge(MeterDetailBean currentMeter, UserHomeBean.DataBean dataBean,
                              BasePresenter<MeterChargeContract.MeterChargeView>.ResponseCallback callback) {
        // Both the meter and the home are read while the request is built, so neither may be null.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.MeterUrls.queryRechargeParamUrl)
                .addParams("meterType","0")
                .addParams("houseId", dataBean.getHouseId())
                .addParams("propertyId", dataBean.getPropertyId())
                .addParams("meterNo", currentMeter.getMeterNo())
                .addParams("meterId", currentMeter.getMeterId())
                .build()
                .execute(callback);
    }
}
