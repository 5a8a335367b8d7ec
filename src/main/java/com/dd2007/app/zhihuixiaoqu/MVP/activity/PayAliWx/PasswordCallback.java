/*
 * Handles the reply to the balance-and-password payment. A parsed reply with a true state moves on
 * to the presenter's payment-notify check. An unparseable body, or a false state after toasting
 * the server message, closes the page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class PasswordCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {

    final PayPresenter presenter;

     PasswordCallback(PayPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String responseString, int id) {
        super.handleResponse(responseString, id);
        JsonUtils jsonUtils = JsonUtils.parseToT(responseString, JsonUtils.class);
        if (jsonUtils == null) {
            presenter.getView().closePage();
            return;
        }
        if (!jsonUtils.isState()) {
            presenter.getView().showMessageToast(jsonUtils.getMsg());
            presenter.getView().closePage();
            return;
        }

        // Success here only starts the server-side confirmation; the page stays open until
        // PayResultCallback reports the result through onPayFinished.
        presenter.checkPayNotify();
    }
}
