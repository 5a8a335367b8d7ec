/*
 * Handles the reply to the first order submit. After hiding loading, it parses a
 * SubmitOrderResponse. If the state flag is set, it starts payment with the returned pay price and
 * main id; otherwise it shows the server's message as a toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SubmitOrderResponse;

import okhttp3.Call;

class SubmitOrderCallback extends BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback {
    final ConfirmOrdersPresenter presenter;

    SubmitOrderCallback(ConfirmOrdersPresenter presenter) {
        // Qualified inner-class construction, which binds this ResponseCallback to the given
        // presenter.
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
        SubmitOrderResponse entity = SubmitOrderResponse.parseToT(response,SubmitOrderResponse.class);
        // If the reply cannot be parsed, it is dropped silently: no toast, and payment does not
        // start.
        if (entity == null) {
            return;
        }
        if (entity.isState()) {
            SubmitOrderResponse.DataBean bean = entity.getData();
            // A successful reply is expected to carry data, and its pay price and main id are
            // passed straight to the view's payment step.
            presenter.getView().startPay(bean.getPayPrice(),bean.getMainId());
        } else {
            presenter.getView().showErrorToast(entity.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
