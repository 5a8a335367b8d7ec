/*
 * Parses the flash-sale session response with a new Gson instance into a VieBuyingSessionBean and
 * passes it straight to showSessions.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import com.google.gson.Gson;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingSessionBean;

class SessionsCallback extends BasePresenter<VieBuyingContract.VieBuyingView>.ResponseCallback {
    final VieBuyingPresenter presenter;

    SessionsCallback(VieBuyingPresenter vieBuyingPresenter) {
        vieBuyingPresenter.super();
        presenter = vieBuyingPresenter;
    }

    @Override
    public void onResponse(Object o, int id) {
        handleResponse((String) o, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        // Gson returns null for a null or empty body, and that null is passed to the view as is;
        // no base handleResponse runs.
        VieBuyingSessionBean result = (new Gson()).fromJson(json, VieBuyingSessionBean.class);
        presenter.getView().showSessions(result);
    }
}
