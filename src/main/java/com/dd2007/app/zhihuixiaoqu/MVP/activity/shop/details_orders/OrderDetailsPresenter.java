/*
 * Turns the order details screen's actions into model requests. Each public method passes its
 * arguments to the matching OrderDetailsModel call, together with a new callback bound to this
 * presenter, and that callback later updates the view from getView. The model, built from the tag,
 * is the only state held here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.OrderDetailsView> {
    private OrderDetailsModel model;

    public OrderDetailsPresenter(String tag) {
        model = new OrderDetailsModel(tag);
    }

    public void loadOrderDetail(String orderId) {
        model.getOrderDetail(orderId, new LoadOrderDetailCallback(this));
    }

    public void loadOrderDetailByOrderNo(String orderNo) {
        model.getOrderDetailByOrderNo(orderNo, new LoadOrderDetailByOrderNoCallback(this));
    }

    public void cancelOrder(String orderNo, String cancelCause) {
        model.cancelOrder(orderNo, cancelCause, new CancelOrderCallback(this));
    }

    public void confirmOrder(String orderNo) {
        model.confirmOrder(orderNo, new ConfirmOrderCallback(this));
    }
}
