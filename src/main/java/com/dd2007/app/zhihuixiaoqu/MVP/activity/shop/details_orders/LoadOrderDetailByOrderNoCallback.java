/*
 * Handles the reply to an order details lookup by order number and shows the result on the
 * presenter's view. hideLoading runs before parsing, so the loading indicator is cleared even when
 * the reply cannot be parsed and nothing else happens. On success only the first entry of data is
 * shown, so the list must hold at least one entry. Otherwise the server's message appears as an
 * error toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import okhttp3.Call;

class LoadOrderDetailByOrderNoCallback extends BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback {
    final OrderDetailsPresenter presenter;

    LoadOrderDetailByOrderNoCallback(OrderDetailsPresenter presenter) {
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
