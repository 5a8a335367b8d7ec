/*
 * Asks the server for a water meter's recharge parameters. It posts the meter number and id with
 * the house and property ids to the recharge-parameter URL under the given tag. The reply goes to
 * the supplied callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class MeterChargeWaterModelImpl extends RequestHelper implements MeterChargeWaterContract.Model {

    public MeterChargeWaterModelImpl(String tag) {
        super(tag);
    }

    /**
     * 请求水表收费参数
     *
     * @param meterBean
     * @param houseBean
     */
    @Override
    public void requestCharge(MeterDetailBean meterBean, UserHomeBean.DataBean houseBean,
                              BasePresenter<MeterChargeWaterContract.View>.ResponseCallback callback) {

        // houseBean and meterBean must be non-null because their fields are read while the form is
        // built. meterType "1" is also the value the fragment puts in the payment map.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.MeterUrls.queryRechargeParamUrl)
                .addParams("meterType", "1")
                .addParams("houseId", houseBean.getHouseId())
                .addParams("propertyId", houseBean.getPropertyId())
                .addParams("meterNo", meterBean.getMeterNo())
                .addParams("meterId", meterBean.getMeterId())
                .build()
                .execute(callback);
    }
}
