/*
 * Groups the model and view interfaces for the paged call-record list: the model sends one page
 * request along with a callback, and the view receives the parsed response, or null on failure.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

public class CallRecordsContract {
    public interface CallRecordsModel {
        void requestRecords(String propertyId, int pageIndex, BasePresenter<CallRecordsView>.ResponseCallback callback);
    }

    public interface CallRecordsView extends BaseView {
        void showRecords(CallRecordsResponse body);
    }
}
