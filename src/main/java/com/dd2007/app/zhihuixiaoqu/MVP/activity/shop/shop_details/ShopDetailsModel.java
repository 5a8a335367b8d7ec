/*
 * Builds and sends the shop detail screen's network requests. Each method picks a request builder
 * from RequestHelper, sets the endpoint and its query or form parameters, and passes the built
 * call to the caller's ResponseCallback, so results come back only through that callback. Reads
 * use GET builders and writes use POST form builders. setBuyingRemind is the exception: it uses
 * getPostFormBuilder and adds the mobile token itself.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Has no fields of its own; the TAG given to the constructor is passed on to RequestHelper.
 */
public class ShopDetailsModel extends RequestHelper implements ShopDetailsContract.ShopDetailsModel {

    public ShopDetailsModel(String TAG) {
        super(TAG);
    }

    @Override
    public void fetchShopDetails(String itemId, String type, BasePresenter.ResponseCallback callback) {
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.itemDetailV2Url)
                .addParams("itemId", itemId)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

    @Override
    public void fetchUserAddresses(BasePresenter.ResponseCallback callback) {
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.getUserAddressUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.addToCartUrl)
                .addParams("itemId", addOrderItemsBean.getItemId())
                .addParams("itemNum", addOrderItemsBean.getItemNum() + "")
                .build()
                .execute(callback);
    }

    @Override
    public void fetchFreight(String addressId, String itemNums, String newPeople,BasePresenter.ResponseCallback callback) {
        // 地址为 "省-市-区[-镇]" 格式时拆分传递，否则整体作为 address 传递
        String[] split = addressId.split("-");
        // split treats "-" as a regex with no limit, which drops trailing empty parts: "A-B-"
        // gives two parts, so it takes the split path with only province and city.
        GetBuilder getBuilder = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.validItemsUrl)
                .addParams("itemNums",itemNums)
                .addParams("newPeople",newPeople);
        // More than one part means split form, which sends province and city, and county when a
        // third part exists. A single part, such as an address with no dash,
        // goes whole as "address".
        if (split.length>1){
            getBuilder.addParams("province",split[0])
                    .addParams("city",split[1]);
            if (split.length>2){
                getBuilder.addParams("county",split[2]);
            }
            // town is sent only when there are exactly four parts; with five or more, province,
            // city and county are sent and the remaining parts are not.
            if (split.length==4){
                getBuilder.addParams("town",split[3]);
            }
        }else {
            getBuilder.addParams("address",addressId);
        }
        getBuilder.build()
                .execute(callback);
    }

    @Override
    public void fetchDiscounts(String shopId , String spuId, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryPreferentialByItemUrl)
                .addParams("shopId",shopId)
                .addParams("spuId",spuId)
                .build()
                .execute(callback);
    }

    @Override
    public void receiveCoupon(String couponId, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl)
                .addParams("couponId",couponId)
                .build()
                .execute(callback);
    }

    @Override
    public void setBuyingRemind(String couponId, String isRemind, BasePresenter.ResponseCallback callback) {
        // getUser() is dereferenced directly, so it must return a user when this runs; the
        // couponId argument is sent under the name spuId.
        getPostFormBuilder()
                .url(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl)
                .addParams("token",BaseApplication.getUser().getMobileToken())
                .addParams("spuId", couponId)
                .addParams("isRemind", isRemind)
                .build()
                .execute(callback);
    }

}
