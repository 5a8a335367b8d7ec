/*
 * Sends the three cart requests as POST forms built by createPostFormBuilderWithAppType, each to
 * its ApiUrls.ShoppingUrls endpoint. The caller's ResponseCallback is passed to execute, so the
 * reply reaches LoadCallback, DeleteCallback or ChangeNumCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class ShoppingCartModel extends RequestHelper implements ShoppingCartContract.Model {

    /**
     * simpleName comes from the activity through the presenter and is handed to RequestHelper.
     */
    public ShoppingCartModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadCart(BasePresenter<ShoppingCartContract.View>.ResponseCallback responseCallback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryCartInfoUrl)
                .build()
                .execute(responseCallback);
    }

    /**
     * id is the comma-joined string built by deleteSelected and is sent as a single "ids"
     * parameter.
     */
    @Override
    public void deleteCart(String id, BasePresenter<ShoppingCartContract.View>.ResponseCallback responseCallback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.delToCartUrl)
                .addParams("ids",id)
                .build()
                .execute(responseCallback);
    }

    /**
     * The quantity is sent as its decimal text under "itemNum", so 3 becomes "3".
     */
    @Override
    public void changeItemNum(String cartId, int num, BasePresenter<ShoppingCartContract.View>.ResponseCallback responseCallback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.updateCartItemNumUrl)
                .addParams("cartId", cartId)
                .addParams("itemNum", "" + num)
                .build()
                .execute(responseCallback);
    }
}
