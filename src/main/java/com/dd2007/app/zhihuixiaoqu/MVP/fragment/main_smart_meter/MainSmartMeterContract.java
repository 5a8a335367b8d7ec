/*
 * Defines the meter screen's contract: the Model sends one meter request whose result goes to a
 * presenter callback, and the View draws meters, an empty state, or ends the pull-to-refresh.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;

public class MainSmartMeterContract {

    public interface Model {

        void requestData(BasePresenter<View>.ResponseCallback callback);
    }

    
    public interface View extends BaseView {

        void showMeterData(MeterViewDataResponse response);

        void finishRefreshing();

        void showEmptyMeters();
    }
}
