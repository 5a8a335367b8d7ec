/*
 * Declares the camera list's screen and data sides: the model sends its request with a presenter
 * callback, and the screen receives the parsed list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MonitoringBean;

import java.util.List;

public class MonitoringContract {
    /**
     * Screen side of the camera list; finishRefreshing ends the list's loading state.
     */
    public interface MonitoringView extends BaseView {
        void showMonitoringList(List<MonitoringBean> list);

        @Override
        void finishRefreshing();
    }

    public interface MonitoringModel {
        /**
         * The callback receives the raw response, and the presenter parses it.
         */
        void fetchMonitoringList(BasePresenter<MonitoringView>.ResponseCallback callback);
    }
}
