/*
 * Declares the two sides of the refund list screen. The model sends the paged order request and
 * reports back through a presenter callback, and the view receives each parsed page. The presenter
 * sits between them.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

public class OrderRefundListContract {
    public interface IOrderRefundListModel {
        void loadOrders(int pageNum, String orderState, BasePresenter<IOrderRefundListView>.ResponseCallback responseCallback);
    }

    public interface IOrderRefundListView extends BaseView {
        void showOrderList(CosOrderListResponse response);
    }
}
