/*
 * Reads the video-URL reply. If it parses and reports success, its data string goes to openVideo,
 * which starts playback. Errors and unsuccessful replies leave the screen unchanged.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DataStringBean;

import okhttp3.Call;

class UrlCallback extends BasePresenter<MonitoringDbContract.View>.ResponseCallback {
    final MonitoringDBPresenter presenter;

    UrlCallback(MonitoringDBPresenter presenter) {
        // Binds this inner ResponseCallback to the presenter instance that owns the view.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void handleResponse(String result, int id) {
        DataStringBean bean = JsonUtils.parseToT(result, DataStringBean.class);
        if (bean != null && bean.isState()) {
            presenter.getView().openVideo(bean.getData());
        }
    }
}
