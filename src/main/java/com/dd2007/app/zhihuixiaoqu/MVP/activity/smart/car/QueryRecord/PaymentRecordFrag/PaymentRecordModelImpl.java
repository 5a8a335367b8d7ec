/*
 * Posts the request for one page of payment records as a form with pageSize and pageIndex as
 * decimal strings. It passes the reply to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class PaymentRecordModelImpl extends RequestHelper implements PaymentRecordContract.PaymentRecordModel {
    public PaymentRecordModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadRecords(int pageSize, int pageIndex, BasePresenter<PaymentRecordContract.PaymentRecordView>.ResponseCallback callback) {
        // getPostFormBuilder comes from RequestHelper, which this constructor sets up with the
        // caller's tag.
        getPostFormBuilder()
                .url("https://api.example/cloudParking/app/queryParkingDealRecords.dd")
                .addParams("pageSize",""+pageSize)
                .addParams("pageIndex",""+pageIndex)
                .build()
                .execute(callback);
    }
}
