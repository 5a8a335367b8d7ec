/*
 * Handles the server's reply to a cancel-order request for OrderDetailsPresenter. The
 * constructor's presenter.super() ties this inner ResponseCallback to that presenter, and replies
 * are reported to the presenter's view. The raw String reply is parsed into JsonUtils. A failed
 * parse ends with no view call, a true state calls onOperationSuccess, and any other state shows
 * the server's message as an error toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class CancelOrderCallback extends BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback {
    final OrderDetailsPresenter presenter;

    CancelOrderCallback(OrderDetailsPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String result, int id) {
        super.handleResponse(result, id);
        JsonUtils response = JsonUtils.parseToT(result, JsonUtils.class);
        if (response == null) return;

        if (response.isState()) {
            presenter.getView().onOperationSuccess();
        } else {
            presenter.getView().showErrorToast(response.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
