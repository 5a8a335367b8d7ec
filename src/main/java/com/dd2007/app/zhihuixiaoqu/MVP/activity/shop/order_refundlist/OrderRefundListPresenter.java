/*
 * Connects the refund list screen to its model. loadOrders forwards the page and state, and the
 * anonymous callback parses the JSON reply into CosOrderListResponse. A reply with state true goes
 * to the view's showOrderList; otherwise the server's message is shown as a toast. onSuccess and
 * onRequestLog from ResultListener do nothing here.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import okhttp3.Call;

public class OrderRefundListPresenter extends BasePresenter<OrderRefundListContract.IOrderRefundListView> implements BasePresenter.ResultListener {

    private OrderRefundListContract.IOrderRefundListModel model;

    public OrderRefundListPresenter(String simpleName) {
        // Each presenter builds its own model, passing on the activity's simpleName.
        model=new OrderRefundListModel(simpleName);
    }

    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onRequestLog(String requestUrl, int requestParameters, int addressName) {

    }

    public void loadOrders(int pageNum, String orderState) {
        model.loadOrders(pageNum,orderState,new BasePresenter<OrderRefundListContract.IOrderRefundListView>.ResponseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // Treats every response as a String and routes it through handleResponse.
                handleResponse ((String) response,id);
            }

            @Override
            public void handleResponse(String result,int statsCode) {
                super.handleResponse(result,statsCode);
                // Loading is hidden before parsing, so it disappears even when parsing yields null
                // and the method returns without updating the list.
                getView().hideLoading();
                CosOrderListResponse response= JsonUtils.parseToT(result, CosOrderListResponse.class);
                if(response==null) return;
                if(response.isState()){
                    getView().showOrderList(response);
                }else{
                    getView().showErrorToast(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go only to the base handling; the list and the activity's pageNum stay as
                // they are.
                super.onError(call, e, id);
            }
        });
    }
}
