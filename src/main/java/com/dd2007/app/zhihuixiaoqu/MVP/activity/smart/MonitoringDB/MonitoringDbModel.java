/*
 * Sends the two form POSTs behind the monitoring screen, each handing its reply to the given
 * callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.zhihuixiaoqu.base.BaseModel;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class MonitoringDbModel extends BaseModel implements MonitoringDbContract.Model {

    public MonitoringDbModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void requestList(String code, String date, BasePresenter<MonitoringDbContract.View>.ResponseCallback callback) {
        // The list query posts the camera id and a yyyy-MM-dd date to a fixed endpoint.
        getPostFormBuilder().url(ApiUrls.SmartGuardUrls.VideoUrls.queryUrlByIdAndDateUrl)
                .addParams("id", code)
                .addParams("date", date)
                .build().execute(callback);
    }

    @Override
    public void requestVideoUrl(String url, String tag, BasePresenter<MonitoringDbContract.View>.ResponseCallback callback) {
        // The video query posts to a URL the caller supplies, built from the list reply's message,
        // with the row tag as id and a fixed cid.
        getPostFormBuilder().url(url)
                .addParams("id", tag)
                .addParams("cid", "YOUR_CID")
                .build().execute(callback);
    }
}
