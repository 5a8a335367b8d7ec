/*
 * Model for the shop discount page, turning each contract call into one HTTP request. The reply
 * goes to the presenter's ResponseCallback. Commodity lists and details use GET builders carrying
 * user data. Cart additions, coupon lists and coupon claims use POST form builders carrying the
 * app type.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class StoreDiscountModelImpl extends RequestHelper implements StoreDiscountContract.StoreDiscountModel {
    public StoreDiscountModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadShops(Map<String, String> params, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback) {
        // Builds a GET to the item list endpoint on a builder that already carries the user's
        // data.
        GetBuilder getBuilder = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findItemsUrl);
        // Each map entry becomes a query parameter as given, so the caller decides paging and
        // filtering.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            getBuilder.addParams(entry.getKey(), entry.getValue());

        }
        getBuilder.build()
                .execute(callback);
    }

    @Override
    public void loadShopDetails(String id, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback) {
        // The item id is appended straight to the URL rather than sent as a parameter.
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + id)
                .build()
                .execute(callback);
    }

    @Override
    public void addToCart(AddOrderItemsBean bean, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback) {
        // POST form with the item id and quantity; for single-SKU items the fragment sends the
        // SKU's skuInfo and "1".
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addToCartUrl)
                .addParams("itemId", bean.getItemId())
                .addParams("itemNum", bean.getItemNum() + "")
                .build()
                .execute(callback);
    }

    @Override
    public void loadPreferentials(String shopId, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback) {
        // Asks for the coupons and offers of one shop, delivered to the view through
        // showPreferentials.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.queryPreferentialByShopUrl)
                .addParams("shopId", shopId)
                .build()
                .execute(callback);
    }

    @Override
    public void receiveCoupon(String couponId, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback) {
        // Claims one coupon by id; the fragment sends this on a coupon row click.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl)
                .addParams("couponId", couponId)
                .build()
                .execute(callback);
    }
}
