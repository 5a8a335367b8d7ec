/*
 * Handles the reply to a tenant submission. It casts the body to String, runs the base handling,
 * hides loading and parses the JSON with JsonUtils. A true state calls onSubmitSuccess, and a
 * false state shows the server's msg as a toast. If the body cannot be parsed, handling stops once
 * loading is hidden. Errors go only to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class SelectTenantPresenterCallback extends BasePresenter<SelectTenantContract.View>.ResponseCallback {
    final SelectTenantPresenter presenter;

    SelectTenantPresenterCallback(SelectTenantPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so presenter.super() is needed to
        // bind this callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonUtils == null) return;
        if (jsonUtils.isState()) {
            presenter.getView().onSubmitSuccess();
        } else {
            ToastUtils.showShort(jsonUtils.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
