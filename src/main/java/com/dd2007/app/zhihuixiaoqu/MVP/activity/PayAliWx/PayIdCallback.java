/*
 * Handles the reply to the first request, which submits the payment parameters. It stores the
 * returned payId on the presenter and then picks the payment method from the original parameters.
 * A network error, an unparseable body or a false state all end in the view's error path, which
 * closes the page.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.PayAliWx;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.PayAliWxResponse;

import java.util.HashMap;

import okhttp3.Call;

class PayIdCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter presenter;
    final HashMap params;

     PayIdCallback(PayPresenter payPresenter, HashMap params) {
        payPresenter.super();
        this.presenter = payPresenter;
        this.params = params;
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
        PayAliWxResponse response = JsonUtils.parseToT(responseString, PayAliWxResponse.class);
        if (response == null) {
            presenter.getView().showError();
            return;
        }
        if (!response.isState()) {
            presenter.getView().showMessageToast(response.getMsg());
            presenter.getView().showError();
            return;
        }
        // Saved on the presenter because the order requests and the later payment-notify check
        // both read it from there.
        presenter.payId = response.getData().getPayId();

        // containsValue searches the map's values, not its keys, so the method is chosen by which
        // value appears; if several appear, Alipay wins over WeChat and WeChat over balance.
        if (params.containsValue("aliPay")) {
            presenter.requestAliPayOrder(presenter.payId);
        } else if (params.containsValue("wxPay")) {
            presenter.requestWxPayOrder(presenter.payId);
        } else if (params.containsValue("yuE")) {
            presenter.getView().showPasswordInput();
        } else {
            presenter.getView().showMessageToast("没有找到微信、支付宝的支付字段");
            presenter.getView().showError();
        }
    }
}
