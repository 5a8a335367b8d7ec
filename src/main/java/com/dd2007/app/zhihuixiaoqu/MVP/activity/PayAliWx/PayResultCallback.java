/*
 * Handles the reply to the payment-notify check, the last server step. A parsed reply with a true
 * state reports success, while an unparseable body or a false state reports failure. Both hide the
 * loading indicator before onPayFinished closes the page and posts the result. A network error
 * takes the view's generic error path instead.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class PayResultCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter presenter;

    PayResultCallback(PayPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().showError();
    }

    @Override
    public void handleResponse(String responseString, int id) {
        super.handleResponse(responseString, id);
        JsonUtils jsonUtils = JsonUtils.parseToT(responseString, JsonUtils.class);
        if (jsonUtils == null || !jsonUtils.isState()) {
            presenter.getView().hideLoading();
            presenter.getView().onPayFinished(false, "支付失败");
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onPayFinished(true, "支付成功");
    }
}
