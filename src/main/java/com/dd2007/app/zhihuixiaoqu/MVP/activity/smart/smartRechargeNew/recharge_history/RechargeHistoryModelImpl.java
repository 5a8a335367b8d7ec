/*
 * Posts a form request for one page of records and passes the raw reply to the callback without
 * parsing it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class RechargeHistoryModelImpl extends RequestHelper implements RechargeHistoryContract.RechargeHistoryModel {

    public RechargeHistoryModelImpl(String simpleName) {
        super(simpleName);
    }



    @Override
    public void fetchHistory(String cardNo,int page, BasePresenter<RechargeHistoryContract.RechargeHistoryView>.ResponseCallback callback) {
        // The page number goes out unchanged as "start", so page 3 is sent as "3". It is sent with
        // a fixed "count" of "20", twice the count in the charge-money request, and a "desc" of
        // "1".
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.getChargeRecordUrl)
                .addParams("cardNo",cardNo)
                .addParams("start", page+"")
                .addParams("count", "20")
                .addParams("desc", "1")
                .build().execute(callback);
    }
}
