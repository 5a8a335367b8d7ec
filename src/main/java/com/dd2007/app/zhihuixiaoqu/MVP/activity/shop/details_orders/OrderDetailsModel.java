/*
 * Builds the shop order requests for the order details screen. Each method starts a form POST from
 * the helper's app-type builder, adds its parameters, and executes it with the given callback,
 * which receives the reply. The two detail lookups share one URL and differ only in whether they
 * send recordId or orderNo. Cancel and confirm each use their own URL.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class OrderDetailsModel extends RequestHelper {

    /**
     * The tag is passed unchanged to RequestHelper; OrderDetailsPresenter supplies it from its own
     * constructor argument.
     */
    public OrderDetailsModel(String tag) {
        super(tag);
    }

    public void getOrderDetail(String orderId, BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryOrderDataUrl)
                .addParams("recordId", orderId + "")
                .build()
                .execute(callback);
    }

    public void getOrderDetailByOrderNo(String orderNo, BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryOrderDataUrl)
                .addParams("orderNo", orderNo + "")
                .build()
                .execute(callback);
    }

    /**
     * cancelCause is sent next to orderNo without any check here, so it reaches the server exactly
     * as the caller gives it.
     */
    public void cancelOrder(String orderNo, String cancelCause, BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.cancelOrderUrl)
                .addParams("orderNo", orderNo)
                .addParams("cancelCause", cancelCause)
                .build()
                .execute(callback);
    }

    public void confirmOrder(String orderNo, BasePresenter<OrderDetailsContract.OrderDetailsView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.confirmServiceOrderUrl)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }
}
