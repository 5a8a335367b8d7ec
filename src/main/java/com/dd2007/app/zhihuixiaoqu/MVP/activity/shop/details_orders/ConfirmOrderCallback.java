/*
 * Handles the server's reply to a confirm-order request for OrderDetailsPresenter, through a
 * ResponseCallback bound to that presenter by presenter.super(). The String reply is parsed into
 * JsonUtils, and a reply that cannot be parsed is dropped with no view update. When state is true,
 * a fixed success text is shown through showErrorToast before onOperationSuccess runs. Otherwise
 * the server's message is shown.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class ConfirmOrderCallback extends BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback {
    final OrderDetailsPresenter presenter;

    ConfirmOrderCallback(OrderDetailsPresenter presenter) {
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
    }

    @Override
    public void handleResponse(String result, int id) {
        super.handleResponse(result, id);
        JsonUtils response = JsonUtils.parseToT(result, JsonUtils.class);
        if (response == null) return;

        if (response.isState()) {
            presenter.getView().showErrorToast("操作成功");
            presenter.getView().onOperationSuccess();
        } else {
            presenter.getView().showErrorToast(response.getMsg());
        }
    }
}
