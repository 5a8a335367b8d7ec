/*
 * Declares what the order details callbacks call on the screen: showing one order's data, and
 * reacting to a successful cancel or confirm.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

public class OrderDetailsContract {
    interface OrderDetailsView extends BaseView {
        void showOrderDetail(CosOrderListResponse.DataBean dataBean);
        void onOperationSuccess();
    }
}
