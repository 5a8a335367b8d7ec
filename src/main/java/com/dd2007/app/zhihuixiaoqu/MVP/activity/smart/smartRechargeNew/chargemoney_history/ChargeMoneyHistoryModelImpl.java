/*
 * Sends the record-list request as a form POST built by RequestHelper and hands the raw reply to
 * the given callback, which does all the parsing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class ChargeMoneyHistoryModelImpl extends RequestHelper implements ChargeMoneyHistoryContract.ChargeMoneyHistoryModel {

    public ChargeMoneyHistoryModelImpl(String simpleName) {
        super(simpleName);
    }



    @Override
    public void fetchHistory(String cardNo,int page, BasePresenter<ChargeMoneyHistoryContract.ChargeMoneyHistoryView>.ResponseCallback callback) {
        // The page number goes out unchanged as "start", so page 2 is sent as "2". It is sent with
        // a fixed "count" of "10" and a "desc" of "1".
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.getRechargeRecordUrl)
                .addParams("cardNo",cardNo)
                .addParams("start", page+"")
                .addParams("count", "10")
                .addParams("desc", "1")
                .build().execute(callback);
    }
}
