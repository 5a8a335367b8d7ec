/*
 * Builds and sends the shop HTTP requests, each with the caller's callback, so replies go straight
 * back to the presenter. Three are GET requests from a user-aware builder, and the cart request is
 * a form POST from an app-type builder. The builders come from RequestHelper, which is built with
 * the presenter's tag.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;

public class MainServeShopsModel extends RequestHelper implements MainServeShopsContract.Model {

    public MainServeShopsModel(String tag) {
        super(tag);
    }

    /**
     * 获取分类
     */
    @Override
    public void loadCategories(String category, int level, BasePresenter<MainServeShopsContract.View>.ResponseCallback callback) {
        // level is sent as text; the fragment asks for level 2 under its type's category id.
        createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.getCategoryUrl)
                .addParams("categoryId", category)
                .addParams("level", level + "")
                .build()
                .execute(callback);
    }

    /**
     * 获取商品信息（产品）
     */
    @Override
    public void loadShops(String itemId, BasePresenter<MainServeShopsContract.View>.ResponseCallback callback) {
        // The argument named itemId is sent as categoryId, and the fragment passes a category id
        // here. Only the first page of six items is fetched, tagged findItem.
        createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.findItemsUrl)
                .addParams("categoryId", itemId)
                .addParams("pageSize", "6")
                .addParams("pageNum", "1")
                .tag("findItem")
                .build()
                .execute(callback);
    }

    /**
     * 获取规格
     */
    @Override
    public void loadItemDetail(String itemId, BasePresenter<MainServeShopsContract.View>.ResponseCallback callback) {
        // The item id is appended to the URL path instead of being sent as a parameter.
        createGetBuilderWithUser().url(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + itemId)
                .build()
                .execute(callback);
    }

    /**
     * 购物车
     */
    @Override
    public void addToCart(AddOrderItemsBean itemIdStr, BasePresenter<MainServeShopsContract.View>.ResponseCallback callback) {
        // Item id and quantity go as form fields, with itemNum turned into text.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addToCartUrl)
                .addParams("itemId", itemIdStr.getItemId())
                .addParams("itemNum", itemIdStr.getItemNum() + "")
                .build()
                .execute(callback);
    }
}
