/*
 * Presenter for the order list fragment. Each public method forwards its arguments unchanged to
 * one model request and attaches a new callback bound to this presenter. Those callbacks then push
 * results to the view through getView().
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListView> implements BasePresenter.ResultListener {
    private OrderListContract.OrderListModel model;

    /**
     * The tag is handed to the model so its requests carry the caller's tag.
     */
    public OrderListPresenter(String tag) {
        model = new OrderListModelImpl(tag);
    }

    /**
     * Left empty because responses are handled by the per-request callbacks, not this listener.
     */
    @Override
    public void onSuccess(String result, int key) {
    }

    @Override
    public void onRequestLog(String result, int key, int code) {
    }

    public void loadOrders(int cjType, String status) {
        // A new callback is created on every call, so concurrent loads do not share callback
        // state.
        model.loadOrderList(cjType, status, new OrderListCallback(this));
    }

    public void submitOrderAction(String urlType, String state) {
        // Despite the method name, the request goes through the model's cancelOrder, with urlType
        // and state passed as given.
        model.cancelOrder(urlType, state, new OrderActionCallback(this));
    }

    public void completeOrder(String state) {
        model.completeOrder(state, new OrderCompleteCallback(this));
    }

    public void queryGroupFinish(String cons_fxid, String type) {
        model.checkGroupFinish(cons_fxid, type, new JudgeGroupFinishCallback(this));
    }


}
