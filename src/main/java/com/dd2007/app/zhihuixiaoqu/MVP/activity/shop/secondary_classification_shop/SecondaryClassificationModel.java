/*
 * Builds and sends the screen's HTTP requests, and each passes its response to the callback it is
 * given. These are a GET for items using the caller's query map, a GET for one item's specs, and
 * form POSTs that add to the cart and search stores.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class SecondaryClassificationModel extends RequestHelper implements SecondaryClassificationContract.ContractModel {

    public SecondaryClassificationModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void getStores(Map<String, String> queryParams, BasePresenter.ResponseCallback responseCallback) {
        GetBuilder getBuilder = createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.findItemsUrl);
        // Every map entry becomes a query parameter, so whatever the activity left in the map,
        // such as the current page number and sort key, is sent too.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            getBuilder.addParams(entry.getKey(), entry.getValue());
        }
        getBuilder.build()
                .execute(responseCallback);
    }

    @Override
    public void getItemDetails(String itemId , BasePresenter.ResponseCallback responseCallback){
        // The item id is appended directly to the URL rather than sent as a parameter.
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + itemId)
                .build()
                .execute(responseCallback);
    }

    @Override
    public void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter.ResponseCallback responseCallback) {
        // The id and count go as form fields of a POST; concatenating "" turns the count into a
        // string.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addToCartUrl)
                .addParams("itemId", addOrderItemsBean.getItemId())
                .addParams("itemNum", addOrderItemsBean.getItemNum() + "")
                .build()
                .execute(responseCallback);
    }

    @Override
    public void searchStores(String categoryName, BasePresenter.ResponseCallback responseCallback) {
        // The category name is sent as the keyWord form field, the same name the item query uses
        // for free-text search.
        createPostFormBuilderWithAppType()
            .url(ApiUrls.ShoppingUrls.queryShopInfoUrl)
            .addParams("keyWord",categoryName)
            .build()
            .execute(responseCallback);
    }
}
