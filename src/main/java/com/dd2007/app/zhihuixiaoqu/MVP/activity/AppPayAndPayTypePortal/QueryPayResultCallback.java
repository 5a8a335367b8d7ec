/*
 * Turns the order-state poll after UnionPay into a final result. A parsed reply with a true state
 * reports success. Any other reply, including an unparseable one, reports failure. Both paths go
 * through onPayResult, which finishes the activity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class QueryPayResultCallback extends BasePresenter<PayContract.PayView>.ResponseCallback {
    final PayPresenter payPresenter;

    QueryPayResultCallback(PayPresenter payPresenter) {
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
        if (jsonUtils != null && jsonUtils.isState()) {
            payPresenter.getView().showErrorToast("支付成功");
            payPresenter.getView().onPayResult(true, "支付成功");
        } else {
            payPresenter.getView().showErrorToast("支付失败");
            payPresenter.getView().onPayResult(false, "支付失败");
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network error only runs the base handling and leaves the page open. The activity polls
        // again on its next onResume, since payChannel is still "yinlian".
        super.onError(call, e, id);
    }
}
