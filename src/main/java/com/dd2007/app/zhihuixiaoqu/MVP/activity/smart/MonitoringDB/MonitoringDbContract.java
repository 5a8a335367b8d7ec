/*
 * Declares the two sides the presenter joins. One side is the screen methods the callbacks invoke.
 * The other is the two network requests the model sends, each reporting through a presenter-bound
 * callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.List;

public class MonitoringDbContract {
    public interface View extends BaseView {

        void setBaseUrl(String url);

        void showMonitorList(List<String> list);
        void openVideo(String url);
    }

    public interface Model {

        void requestList(String code, String date, BasePresenter<MonitoringDbContract.View>.ResponseCallback callback);

        void requestVideoUrl(String url, String tag, BasePresenter<MonitoringDbContract.View>.ResponseCallback callback);
    }
}
