package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

/**
 * 开门记录
 */
public class OpenRecordsContract {
    /**
     * Each loader takes a 1-based page number and reports through a presenter ResponseCallback.
     */
    public interface Model {
        void loadDoorRecords(int pageNum, BasePresenter<View>.ResponseCallback callback);

        void loadSuperRecords(int pageNum, BasePresenter<View>.ResponseCallback callback);

        void loadLectureRecords(int pageNum, BasePresenter<View>.ResponseCallback callback);
    }

    /**
     * Lecture records have no show method of their own; they arrive through showSuperRecords.
     * onLoadFailed signals a load that produced no data.
     */
    public interface View extends BaseView {
        void showDoorRecords(DoorOpenRecordResponse response);

        void showSuperRecords(SuperOpenRecordResponse response);

        void onLoadFailed();
    }
}
