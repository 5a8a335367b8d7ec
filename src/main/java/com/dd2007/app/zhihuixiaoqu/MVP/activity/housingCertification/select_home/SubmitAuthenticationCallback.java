/*
 * Handles the reply to the authentication submit. Loading is hidden and the text is parsed into
 * JsonUtils itself as the result type. A true state opens the authentication result, a false one
 * shows getMsg() as an error toast, and a null parse does nothing further.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class SubmitAuthenticationCallback extends BasePresenter<SelectHomeContract.SelectHomeView>.ResponseCallback {
    final SelectHomePresenter presenter;
    SubmitAuthenticationCallback(SelectHomePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast requires a String reply, or ClassCastException is thrown.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) {
            return;
        }
        if (!result.isState()) {
            presenter.getView().showErrorToast(result.getMsg());
            return;
        }
        presenter.getView().openAuthenticationResult();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
