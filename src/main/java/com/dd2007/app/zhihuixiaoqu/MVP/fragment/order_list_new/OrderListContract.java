/*
 * Defines the view and model interfaces for a paged order list screen. The model sends list,
 * cancel, complete and group-check requests, and each one reports back through a presenter's
 * ResponseCallback. The view receives a parsed list page, a data-free notice that an order
 * changed, or the result of the group-purchase check.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.order_list_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

public class OrderListContract {

    public interface OrderListView extends BaseView {
        void showOrderList(CosOrderListResponse data);

        /**
         * Carries no data; the implementing fragment works out which order changed from its own
         * selection state.
         */
        void onOrderChanged();

        void onGroupFinishChecked(JudgeGroupFinishBean data);
    }

    public interface OrderListModel {
        void loadOrderList(int pageNum, String orderState, BasePresenter<OrderListView>.ResponseCallback callback);

        void cancelOrder(String orderNo, String cancelCause, BasePresenter<OrderListView>.ResponseCallback callback);

        void completeOrder(String orderNo, BasePresenter<OrderListView>.ResponseCallback callback);

        void checkGroupFinish(String assembleId, String orderNo, BasePresenter<OrderListView>.ResponseCallback callback);
    }
}
