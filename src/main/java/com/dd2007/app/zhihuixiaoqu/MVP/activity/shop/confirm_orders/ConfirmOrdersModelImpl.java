/*
 * Sends the checkout requests as form POSTs or a GET built by RequestHelper and hands each
 * response to the given presenter callback. It keeps no state of its own, so each call is
 * independent and the caller decides the order: address list, then settlement, then submitting the
 * order.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import android.util.Log;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class ConfirmOrdersModelImpl extends RequestHelper implements ConfirmOrdersContract.ConfirmOrdersModel {

    public ConfirmOrdersModelImpl(String simpleName) {
        super(simpleName);
    }

    /**
     * Posts Items as "items" and goodsCode as "userAreaId" to cartSubmitOrderUrl.
     */
    @Override
    public void addCartOrder(String cartIds, String goodsCode, String Items, BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.cartSubmitOrderUrl)
                .addParams("items", Items)
                .addParams("userAreaId", goodsCode)
                .build()
                .execute(callback);
    }

    /**
     * Fetches the address list with RequestHelper's user GET builder; there are no extra
     * parameters.
     */
    @Override
    public void getAddressList(BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback callback) {
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.getUserAddressUrl)
                .build()
                .execute(callback);
    }

    /**
     * Posts the item JSON and the address id to countOrderAmountUrl. The log line runs right after
     * execute is called, not after the response arrives.
     */
    @Override
    public void settleOrder(String items, String userAreaId, BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.countOrderAmountUrl)
                .addParams("items", items)
                .addParams("userAreaId", userAreaId)
                .build()
                .execute(callback);
        Log.d("AAAAA", "结算的集合参数：" + items + "用户ID：" + userAreaId);
    }

    /**
     * Sends the same two form fields as settleOrder, but to addOrderUrl.
     */
    @Override
    public void submitOrder(String items, String userAreaId, BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addOrderUrl)
                .addParams("userAreaId", userAreaId)
                .addParams("items", items)
                .build()
                .execute(callback);
    }


}
