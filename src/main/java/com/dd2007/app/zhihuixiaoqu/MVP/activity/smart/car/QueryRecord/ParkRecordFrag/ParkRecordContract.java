/*
 * Declares the two sides of the parking-record screen. The model requests one page by size and
 * index and reports through a presenter callback. The view receives each page to append.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.List;

public class ParkRecordContract {
    public interface ParkRecordModel {
        void loadRecords(int pageSize, int pageIndex, BasePresenter<ParkRecordView>.ResponseCallback callback);
    }

    public interface ParkRecordView extends BaseView{
        void appendData(List<SmartCarParkHistory.DataBean> data);
    }
}
