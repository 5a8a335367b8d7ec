/*
 * Handles the reminder-toggle response. It hides the progress bar, parses the JSON into a
 * VieBuyingRemindBean and hands it to showRemindResult, which either reloads the list or shows an
 * error.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;

class VieBuyingRemindCallback extends BasePresenter<VieBuyingSearchContract.View>.ResponseCallback {
    private final VieBuyingSearchPresenter presenter;

    VieBuyingRemindCallback(VieBuyingSearchPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String json, int id) {
        presenter.getView().hideProgressBar();
        VieBuyingRemindBean bean = JsonUtils.parseToT(json, VieBuyingRemindBean.class);
        if (bean == null) {
            return;
        }
        // The result is delivered only while the presenter still returns a view; hideProgressBar
        // above runs without this check.
        if (presenter.getView() != null) {
            presenter.getView().showRemindResult(bean);
        }
    }
}
