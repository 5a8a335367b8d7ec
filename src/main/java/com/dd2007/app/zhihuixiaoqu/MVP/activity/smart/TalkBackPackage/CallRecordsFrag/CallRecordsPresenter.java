/*
 * Bridges the fragment and the model: each loadRecords call creates a new callback bound to this
 * presenter, so responses are routed back to its view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class CallRecordsPresenter extends BasePresenter<CallRecordsContract.CallRecordsView> {
    private CallRecordsContract.CallRecordsModel model;

    public CallRecordsPresenter(String TAG) {
        model = new CallRecordsModelImpl(TAG);
    }

    public void loadRecords(String propertyId, int pageIndex){
        model.requestRecords(propertyId, pageIndex, new CallRecordsPresenterCallback(this));
    }
}
