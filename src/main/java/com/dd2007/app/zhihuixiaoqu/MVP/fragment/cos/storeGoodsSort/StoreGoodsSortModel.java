/*
 * Sends the four network requests behind the goods-sort screen, each built with a RequestHelper
 * builder and executed with the presenter's callback, which receives the result; the tag goes to
 * RequestHelper.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class StoreGoodsSortModel extends RequestHelper implements StoreGoodsSortContract.Model {
    public StoreGoodsSortModel(String tag) {
        super(tag);
    }

    @Override
    public void loadGroups(String shopId, BasePresenter<StoreGoodsSortContract.View>.ResponseCallback listener) {
        RequestCall call = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findItemsGroupUrl)
                .addParams("shopId", shopId)
                .build();
        call.execute(listener);
    }

    @Override
    public void loadItems(Map<String, String> requestParams, BasePresenter<StoreGoodsSortContract.View>.ResponseCallback listener) {

        GetBuilder getBuilder = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findItemsUrl);
        // Each entry in requestParams becomes a query parameter, so the caller's map decides
        // paging, sort and group filters.
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            getBuilder.addParams(entry.getKey(), entry.getValue());
        }

        RequestCall call = getBuilder.build();
        call.execute(listener);
    }

    @Override
    public void loadItemDetail(String shopId, BasePresenter<StoreGoodsSortContract.View>.ResponseCallback listener) {
        // The id is appended to the URL path instead of being sent as a parameter.
        RequestCall call = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + shopId)
                .build();
        call.execute(listener);
    }

    @Override
    public void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter<StoreGoodsSortContract.View>.ResponseCallback listener) {
        // Posts a form with item id and count, using the app-type builder where the other three
        // requests use the user builder.
        RequestCall call = createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addToCartUrl)
                .addParams("itemId", addOrderItemsBean.getItemId())
                .addParams("itemNum", addOrderItemsBean.getItemNum() + "")
                .build();
        call.execute(listener);
    }

}
