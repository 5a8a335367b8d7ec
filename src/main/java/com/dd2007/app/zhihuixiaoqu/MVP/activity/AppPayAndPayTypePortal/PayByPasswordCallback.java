/*
 * Handles the reply to the balance password check. A parsed reply with a true state calls
 * reloadPayOrder, so the order is submitted with the balance account chosen earlier. An
 * unparseable reply, a false state (after toasting its msg) or a network error calls closePage.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class PayByPasswordCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter payPresenter;

    PayByPasswordCallback(PayPresenter payPresenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be bound to a presenter
        // instance. payPresenter.super() binds it to this presenter.
        payPresenter.super();
        this.payPresenter = payPresenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonUtils == null) {
            payPresenter.getView().closePage();
            return;
        }
        if (!jsonUtils.isState()) {
            payPresenter.getView().showMessageToast(jsonUtils.getMsg());
            payPresenter.getView().closePage();
            return;
        }
        payPresenter.getView().reloadPayOrder();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        payPresenter.getView().closePage();
    }
}
