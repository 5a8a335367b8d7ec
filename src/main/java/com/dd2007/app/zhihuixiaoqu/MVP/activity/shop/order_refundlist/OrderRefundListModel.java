/*
 * Posts the order query form to the shopping orders URL one page at a time and hands the raw reply
 * to the caller's callback. The simpleName given to the constructor is passed on to RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class OrderRefundListModel extends RequestHelper implements OrderRefundListContract.IOrderRefundListModel {

    public OrderRefundListModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadOrders(int pageNum, String orderState, BasePresenter<OrderRefundListContract.IOrderRefundListView>.ResponseCallback responseCallback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryOrderDataUrl)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", "3")
                .addParams("orderState", orderState)
                .build()
                .execute(responseCallback);
    }


}
