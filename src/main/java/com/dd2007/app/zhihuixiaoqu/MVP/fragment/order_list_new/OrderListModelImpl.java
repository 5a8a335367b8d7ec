/*
 * Sends each order-list action as a form POST built by
 * RequestHelper.createPostFormBuilderWithAppType, with every parameter added as a string. Each
 * method hands the presenter's callback to execute, so results arrive there asynchronously rather
 * than as return values. The constructor only forwards its tag to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class OrderListModelImpl extends RequestHelper implements OrderListContract.OrderListModel {


    public OrderListModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadOrderList(int pageNum, String orderState, BasePresenter<OrderListContract.OrderListView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryOrderDataUrl)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", "3")
                .addParams("orderState", orderState)
                .build()
                .execute(callback);
    }

    @Override
    public void cancelOrder(String orderNo, String cancelCause, BasePresenter<OrderListContract.OrderListView>.ResponseCallback callback) {
        // cancelCause is the reason string the user picked in the fragment's cancel popup.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.cancelOrderUrl)
                .addParams("orderNo", orderNo)
                .addParams("cancelCause", cancelCause)
                .build()
                .execute(callback);
    }

    @Override
    public void completeOrder(String orderNo, BasePresenter<OrderListContract.OrderListView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.confirmServiceOrderUrl)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }

    @Override
    public void checkGroupFinish(String assembleId, String orderNo, BasePresenter.ResponseCallback callback) {
        // Sent by the fragment only for rows in state 0 whose assembleId is non-empty, before the
        // pay screen is opened.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl)
                .addParams("assembleId", assembleId)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }

}
