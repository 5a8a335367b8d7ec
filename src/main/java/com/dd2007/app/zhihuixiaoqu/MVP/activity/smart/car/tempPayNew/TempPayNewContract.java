/*
 * Declares what the payment screen's view receives, which is the QR-code record and the fee-query
 * response, and the three model requests that produce them: by QR code, by plate alone and by
 * plate with QR data. Each request reports through the presenter's ResponseCallback typed to this
 * view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.tempPayNew;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;

public class TempPayNewContract {

    public interface TempPayNewView extends BaseView {
        void onQrCodeLoaded(SmartCarQRCodeBean body);

        void onLtfeeLoaded(CarLTFeeNewResponse body);
    }

    public interface TempPayNewModel {
        void queryQrCodeData(String qrCode, BasePresenter<TempPayNewView>.ResponseCallback subscriber);

        void queryCarInPark(String carNum, BasePresenter<TempPayNewView>.ResponseCallback subscriber);

        void queryLtfeeWithQrCode(String carNum, SmartCarQRCodeBean qrCodeBean, BasePresenter<TempPayNewView>.ResponseCallback subscriber);
    }
}
