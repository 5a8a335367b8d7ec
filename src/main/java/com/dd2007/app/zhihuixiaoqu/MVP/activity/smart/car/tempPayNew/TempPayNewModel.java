/*
 * Builds POST form requests for the temporary-parking fee flow and hands each one, unparsed, to
 * the caller's callback. Apart from the tag given to RequestHelper, it keeps no state.
 * queryQrCodeData resolves a scanned code id, and queryLtfeeWithQrCode then asks for a fee with
 * the parking data that result carries. queryCarInPark asks the same fee endpoint using the user's
 * joined house ids instead of a code.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

/**
 * 功能：临时车缴费页面
 */

public class TempPayNewModel extends RequestHelper implements TempPayNewContract.TempPayNewModel {
    public TempPayNewModel(String tag) {
        super(tag);
    }

    @Override
    public void queryQrCodeData(String code, BasePresenter.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.CarUrls.getQrcodeDataUrl)
                .addParams("codeId", code)
                .build()
                .execute(callback);
    }

    @Override
    public void queryLtfeeWithQrCode(String carNum, SmartCarQRCodeBean bean, BasePresenter.ResponseCallback callback) {
        // bean and bean.getData() must be non-null here, because the area, out-channel and type
        // values are read straight from the data the code lookup returned.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.CarUrls.getCarFeeUrl)
                .addParams("car_number", carNum)
                .addParams("areaId", bean.getData().getAreaId())
                .addParams("out_channel_id", bean.getData().getOut_channel_id())
                .addParams("type", bean.getData().getType())
                .build()
                .execute(callback);
    }

    @Override
    public void queryCarInPark(String carNum, BasePresenter.ResponseCallback callback) {
        String houseId = AndroidUtils.joinHouseIds();
        // Uses the same fee endpoint as the code-based query, but sends the house ids and a fixed
        // type of "0" instead of area and channel values.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.CarUrls.getCarFeeUrl)
                .addParams("car_number", carNum)
                .addParams("houseId", houseId)
                .addParams("type", "0")
                .build()
                .execute(callback);
    }
}
