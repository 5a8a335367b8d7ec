/*
 * Sends the call-record page request as a form POST to the intercom query-record URL. It carries
 * propertyId, the page index as text and a fixed page size of 10, and hands the result to the
 * presenter's callback. The tag is passed on to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CallRecordsModelImpl extends RequestHelper implements CallRecordsContract.CallRecordsModel {

    public CallRecordsModelImpl(String TAG) {
        super(TAG);
    }

    @Override
    public void requestRecords(String propertyId, int pageIndex, BasePresenter<CallRecordsContract.CallRecordsView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.IntercomUrls.queryCallRecordUrl)
                .addParams("propertyId", propertyId)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .build()
                .execute(callback);
    }
}
