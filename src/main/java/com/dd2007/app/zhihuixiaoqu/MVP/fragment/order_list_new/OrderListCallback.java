/*
 * Delivers the order list response to the view. The body is parsed as a CosOrderListResponse. A
 * true state passes the whole response to showOrderList, and a false state passes its msg to
 * showFailure.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import okhttp3.Call;

// 订单列表回调
class OrderListCallback extends BasePresenter<OrderListContract.OrderListView>.ResponseCallback {
    final OrderListPresenter presenter;

    OrderListCallback(OrderListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String result, int key) {
        super.handleResponse(result, key);
        // Loading is hidden before parsing, so an unparseable body still clears it but then shows
        // neither list nor error.
        presenter.getView().hideLoading();

        CosOrderListResponse response = JsonUtils.parseToT(result,
                CosOrderListResponse.class);
        if (response==null){
            return;
        }
        if (response.isState()) {
            presenter.getView().showOrderList(response);
        } else {
            presenter.getView().showFailure(response.getMsg());
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Request errors are left to the base callback's handling.
        super.onError(call, e, id);
    }
}
