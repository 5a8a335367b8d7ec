/*
 * Handles the reply to an order details lookup by record id, with the same steps as the
 * order-number lookup; the two differ only in which request they answer. Loading is hidden before
 * the reply is parsed, and a failed parse stops without further view calls. A true state shows the
 * first data entry, which must exist, and any other state shows the server's message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import okhttp3.Call;

class LoadOrderDetailCallback extends BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback {
    final OrderDetailsPresenter presenter;

    LoadOrderDetailCallback(OrderDetailsPresenter presenter) {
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
        presenter.getView().hideLoading();
        CosOrderListResponse orderListResponse = JsonUtils.parseToT(result, CosOrderListResponse.class);
        if (orderListResponse == null) return;

        if (orderListResponse.isState()) {
            presenter.getView().showOrderDetail(orderListResponse.getData().get(0));
        } else {
            presenter.getView().showErrorToast(orderListResponse.getMsg());
        }
    }
}
