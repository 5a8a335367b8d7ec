/*
 * Sends the request for one page of parking records as a form POST, with pageSize and pageIndex
 * sent as decimal strings. It hands the response to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class ParkRecordModelImpl extends RequestHelper implements ParkRecordContract.ParkRecordModel {
    public ParkRecordModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadRecords(int pageSize, int pageIndex, BasePresenter<ParkRecordContract.ParkRecordView>.ResponseCallback callback) {
        // getPostFormBuilder is inherited from RequestHelper, which is built with the tag passed
        // to this constructor.
        getPostFormBuilder()
                .url("https://api.example/cloudParking/app/queryParkingRecords.dd")
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
