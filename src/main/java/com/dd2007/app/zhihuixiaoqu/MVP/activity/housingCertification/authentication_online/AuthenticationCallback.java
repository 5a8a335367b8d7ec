/*
 * Handles the reply to the authentication form posted by AuthenticationOnlinePresenter. It parses
 * the JSON body and hides the loading indicator, then either shows the returned message as an
 * error or sends the view on to project selection.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class AuthenticationCallback extends BasePresenter<AuthenticationOnlineContract.AuthenticationOnlineView>.ResponseCallback {
    final AuthenticationOnlinePresenter presenter;

    AuthenticationCallback(AuthenticationOnlinePresenter outer) {
        // ResponseCallback is an inner class of BasePresenter, so it needs the presenter as its
        // enclosing instance; the same object is kept for reaching the view.
        outer.super();
        presenter = outer;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        // The indicator is hidden before the null check, so it goes away even when the body cannot
        // be parsed.
        presenter.getView().hideLoading();
        if (jsonUtils == null) {
            return;
        }
        if (!jsonUtils.isState()) {
            presenter.getView().showErrorToast(jsonUtils.getMsg());
        } else {
            presenter.getView().gotoSelectProject();
        }

    }
}
