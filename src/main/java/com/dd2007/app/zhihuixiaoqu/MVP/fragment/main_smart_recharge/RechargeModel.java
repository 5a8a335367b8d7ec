/*
 * Builds the form POST requests for the charging screen: card lookup by number, the current user's
 * card, and a charging operation. Each request carries the tag given to the constructor and hands
 * its response to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.RecordForm;

public class RechargeModel extends RequestHelper {
    public RechargeModel(String tag) {
        super(tag);
    }

    public void queryCardByNo(String cardNo, BasePresenter<RechargeContract.RechargeView>.ResponseCallback cb) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.queryCardInfoUrl)
                .addParams("cardNo", cardNo)
                .build()
                .execute(cb);
    }

    /**
     * Sends only the fixed fields type "0" and userType "app", with no card number.
     */
    public void queryCardInfo(BasePresenter<RechargeContract.RechargeView>.ResponseCallback cb) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.findCardByIdUrl)
                .addParams("type", "0")
                .addParams("userType", "app")
                .build()
                .execute(cb);
    }

    /**
     * RecordForm fields do not match the keys sent: name goes as code, status as operation, type
     * as macid and code as cardNo.
     */
    public void submitRecharge(RecordForm request, BasePresenter<RechargeContract.RechargeView>.ResponseCallback cb) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.chargeOperationUrl)
                .addParams("code", request.getName())
                .addParams("operation", request.getStatus())
                .addParams("macid", request.getType())
                .addParams("cardNo", request.getCode())
                .build()
                .execute(cb);
    }
}
