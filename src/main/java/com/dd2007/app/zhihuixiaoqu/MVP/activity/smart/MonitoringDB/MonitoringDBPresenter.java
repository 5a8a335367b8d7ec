/*
 * Hands list and video-URL requests from the view to MonitoringDbModel. Each call gets a fresh
 * callback that reports back through this presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MonitoringDBPresenter extends BasePresenter<MonitoringDbContract.View> {

    private MonitoringDbContract.Model model;

    public MonitoringDBPresenter(String simpleName) {
        model = new MonitoringDbModel(simpleName);
    }

    public void loadList(String code, String date) {
        model.requestList(code, date, new ListCallback(this));
    }

    public void loadVideoUrl(String url, String tag) {
        model.requestVideoUrl(url, tag, new UrlCallback(this));
    }
}
