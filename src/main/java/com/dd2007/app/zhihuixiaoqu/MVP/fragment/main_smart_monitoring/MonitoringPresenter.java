/*
 * Loads the camera list for the view. loadMonitoringData asks the model for it, parses the JSON
 * reply with Gson into MonitoringListResponse, and passes the data to the view, or an empty list
 * when the state is false. The ResultListener methods do nothing, so results reach the view only
 * through the anonymous callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_monitoring;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MonitoringBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MonitoringListResponse;
import com.dd2007.app.zhihuixiaoqu.tools.GsonHolder;

import java.util.ArrayList;

import okhttp3.Call;

public class MonitoringPresenter extends BasePresenter<MonitoringContract.MonitoringView> implements BasePresenter.ResultListener {
    private MonitoringContract.MonitoringModel model;

    public MonitoringPresenter(String tag) {
        model = new MonitoringModelImpl(tag);
    }

    public void loadMonitoringData() {
        setShowLoading(false);
        model.fetchMonitoringList(new ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The response is expected to be the body as a String; any other type fails the
                // cast.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                MonitoringListResponse res = GsonHolder.getGson().fromJson(response, MonitoringListResponse.class);
                // A null parse result only stops the refresh, and the list on screen stays as it
                // was.
                if (res == null){
                    getView().finishRefreshing();
                    return;
                }
                if (res.isState()){
                    getView().finishRefreshing();
                    getView().showMonitoringList(res.getData());
                }else {
                    // A false state replaces the list with an empty one, which brings up the
                    // adapter's empty view.
                    getView().showMonitoringList(new ArrayList<MonitoringBean>());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // After the base error handling, the refresh header is closed so it does not keep
                // spinning after a failed request.
                getView().finishRefreshing();
            }
        });
    }

    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onRequestLog(String responseLog, int logState, int id) {

    }
}
