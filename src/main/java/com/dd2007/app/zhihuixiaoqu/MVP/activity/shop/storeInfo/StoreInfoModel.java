/*
 * Sends the shop-detail form POST, with the shop id, through the shared request builder and passes
 * the raw reply to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class StoreInfoModel extends RequestHelper{

    public StoreInfoModel(String tag) {
        super(tag);
    }

    public void requestStoreInfo(String shopId,BasePresenter<StoreInfoContract.StoreInfoView>.ResponseCallback requestCallback){
        // The tag from the constructor goes to RequestHelper with the request; the "WithAppType"
        // builder is used for this request.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryShopDetailUrl)
                .addParams("shopId",shopId)
                .build()
                .execute(requestCallback);
    }

}
