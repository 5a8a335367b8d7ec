/*
 * Sets out the share-record list contract: the model loads a page of records or changes one record
 * and reports through a presenter callback, and the view receives the loaded page, an operation
 * success or a load failure.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;

public class ShareRecordsContract {
    public interface View extends BaseView {
        void onRecordsLoaded(DoorShareRecordResponse responseBody);

        void onOperateSuccess();

        void onLoadFailed();
    }

    public interface Model {
        public void loadRecords(int pageIndex, BasePresenter<View>.ResponseCallback callBack);

        public void operateRecord(MyKayShareInfoBean shareInfo, int type, BasePresenter<View>.ResponseCallback callBack);
    }
}
