/*
 * Sends the coupon goods request: a form POST carrying the coupon id as preferentialId to the
 * preferential-of-item URL. The reply is delivered to the presenter's ResponseCallback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CouponShopModel extends RequestHelper {
    public CouponShopModel(String simpleName) {
        super(simpleName);
    }

    public void loadShops(String preferentialId, BasePresenter<CouponShopContract.CouponShopView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.preferentialOfItemSpuUrl)
                .addParams("preferentialId",preferentialId)
                .build()
                .execute(callback);
    }
}
