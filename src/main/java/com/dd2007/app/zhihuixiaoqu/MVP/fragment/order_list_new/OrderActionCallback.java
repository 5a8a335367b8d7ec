/*
 * Handles the reply to the order action that OrderListPresenter.submitOrderAction sends. It parses
 * the reply into the generic JsonUtils envelope and reports it to the presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

/**
 * Handles the result of cancelOrder. A true state calls onOrderChanged on the view.
 */
class OrderActionCallback extends BasePresenter<OrderListContract.OrderListView>.ResponseCallback {
    final OrderListPresenter presenter;

    OrderActionCallback(OrderListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors go only to the base handling; this class adds nothing for them.
        super.onError(call, e, id);

    }

    @Override
    public void handleResponse(String result, int key) {
        super.handleResponse(result, key);
        // Loading is hidden before parsing, so it also goes away when the body cannot be parsed
        // and the method returns early.
        presenter.getView().hideLoading();

        JsonUtils jsonResponse = JsonUtils.parseToT(result, JsonUtils.class);
        // An unparseable body ends here with neither onOrderChanged nor a failure message.
        if (jsonResponse==null){
            return;
        }
        if (jsonResponse.isState()) {
            presenter.getView().onOrderChanged();
        } else {
            presenter.getView().showFailure(jsonResponse.getMsg());
        }
    }
}
