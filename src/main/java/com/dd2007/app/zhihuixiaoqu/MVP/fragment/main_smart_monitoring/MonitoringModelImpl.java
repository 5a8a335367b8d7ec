/*
 * Sends the camera-list form POST for the selected house through RequestHelper, using the tag
 * given at construction.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class MonitoringModelImpl extends RequestHelper implements MonitoringContract.MonitoringModel {
    public MonitoringModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchMonitoringList(BasePresenter<MonitoringContract.MonitoringView>.ResponseCallback callback) {
        // With no home details, no request is sent and the callback is never called; the fragment
        // checks the same condition before calling.
        if (BaseApplication.getHomeDetailBean()!=null){
            getPostFormBuilder().url(ApiUrls.SmartGuardUrls.VideoUrls.queryCameraByHidUrl).addParams("hid", BaseApplication.getHomeDetailBean().getHouseId()).addParams("userType", "1").build().execute(callback);
        }
    }
}
