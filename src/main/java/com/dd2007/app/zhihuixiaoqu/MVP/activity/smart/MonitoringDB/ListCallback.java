/*
 * Turns the monitoring-list reply into screen updates. The loading indicator is hidden on success
 * and on failure. The JSON body is then parsed, and only when it parses and reports success does
 * its message become the view's base URL and its data list fill the list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringListBean;

import okhttp3.Call;

class ListCallback extends BasePresenter<MonitoringDbContract.View>.ResponseCallback {
    final MonitoringDBPresenter presenter;

    ListCallback(MonitoringDBPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be bound to an enclosing
        // presenter instance with presenter.super().
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        presenter.getView().hideLoading();
    }

    @Override
    public void handleResponse(String result, int id) {
        presenter.getView().hideLoading();
        DataStringListBean bean = JsonUtils.parseToT(result, DataStringListBean.class);
        if (bean != null && bean.isState()) {
            presenter.getView().setBaseUrl(bean.getMsg());
            presenter.getView().showMonitorList(bean.getData());
        }
    }
}
