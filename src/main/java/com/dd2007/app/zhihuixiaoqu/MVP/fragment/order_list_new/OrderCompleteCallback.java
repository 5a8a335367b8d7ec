/*
 * Handles the reply to completeOrder. It hides the loading indicator, reads the state flag from
 * the JsonUtils envelope and tells the view either to refresh via onOrderChanged or to show the
 * server's message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

// 确认完成回调
class OrderCompleteCallback extends BasePresenter<OrderListContract.OrderListView>.ResponseCallback {
    final OrderListPresenter presenter;

    OrderCompleteCallback(OrderListPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * On success, a fixed message is shown through showFailure before onOrderChanged runs. On failure,
     * the server's msg is shown.
     */
    @Override
    public void handleResponse(String result, int key) {
        super.handleResponse(result, key);
        // This runs first so loading is cleared even when parsing fails below.
        presenter.getView().hideLoading();

        JsonUtils jsonResponse = JsonUtils.parseToT(result, JsonUtils.class);
        // If parsing fails, nothing is shown and no order change is reported.
        if (jsonResponse==null){
            return;
        }
        if (jsonResponse.isState()) {
            presenter.getView().showFailure("操作成功");
            // This runs only after the success text has been handed to the view.
            presenter.getView().onOrderChanged();
        } else {
            presenter.getView().showFailure(jsonResponse.getMsg());
        }
    }
}
