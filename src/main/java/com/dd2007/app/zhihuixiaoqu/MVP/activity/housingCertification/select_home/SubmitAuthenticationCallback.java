package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import okhttp3.Call;

/**
 * presenter.super() makes the given presenter the enclosing instance of this inner
 * ResponseCallback.
 */
class SubmitAuthenticationCallback extends BasePresenter<SelectHomeContract.SelectHomeView>.ResponseCallback {
    final SelectHomePresenter presenter;
    SubmitAuthenticationCallback(SelectHomePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // Throws ClassCastException if the reply is not a String.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        // The body is not parsed here. After the base handling, the result screen opens whatever
        // the reply says.
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        presenter.getView().openAuthenticationResult();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
