/*
 * Receives the settlement reply for the chosen cart items. It hides the loading indicator, parses
 * the JSON into a CosOrderInfoResponse and hands it to the view to display.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderInfoResponse;

import okhttp3.Call;

// 订单信息 回调接收
class OrderInfoCallback extends BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback {
    final ConfirmOrdersPresenter presenter;

    OrderInfoCallback(ConfirmOrdersPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be constructed with the
        // qualified form presenter.super(), which ties this callback to that presenter instance.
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
        CosOrderInfoResponse entity = JsonUtils.parseToT(response,CosOrderInfoResponse.class);
        // If the reply cannot be parsed, nothing is shown, although loading has already been
        // hidden.
        if (entity == null) {
            return;
        }
        // Unlike the submit and address callbacks, no state flag is checked here: any entity that
        // parses is shown.
        presenter.getView().showSettlement(entity);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
