/*
 * Implements the details-screen requests on top of RequestHelper. Each method picks a builder,
 * sets a URL from ApiUrls and its parameters, builds the call and hands the caller's callback to
 * execute, returning without a result. Item details, freight and the method named
 * loadGroupBookingHome use the GET builder with user data. The SPU, coupon, market-item and
 * group-check requests post form fields through the app-type builder.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import android.util.Log;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.GetBuilder;

public class GroupBookingDetailsModel extends RequestHelper implements GroupBookingDetailsContract.Model {

    /**
     * The tag is passed straight to RequestHelper.
     */
    public GroupBookingDetailsModel(String tag) {
        super(tag);
    }

    /**
     * 获取商品详情
     *
     * @param callback
     */
    @Override
    public void loadItemDetails(String itemId, BasePresenter.ResponseCallback callback) {
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.itemDetailUrl)
                .addParams("itemId",itemId)
                .build()
                .execute(callback);
        Log.d("AAAAA", BaseApplication.getUser().getUserId()  + ":UserId");
    }


    /**
     * 获取首页
     *
     * @param callback
     */
    @Override
    public void loadGroupBookingHome(BasePresenter.ResponseCallback callback) {
        createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.getUserAddressUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void loadFreight(String provinceCityTag, String totalNumber, BasePresenter.ResponseCallback callback) {
        // provinceCityTag must be non-null, since split is called on it directly.
        String[] strings = provinceCityTag.split("-");
        GetBuilder getBuilder = createGetBuilderWithUser()
                .url(ApiUrls.ShoppingUrls.validItemsUrl)
                .addParams("itemNums", totalNumber);
        // A tag with dashes sends province and city, and county when a third part exists.
        // split drops trailing empty parts, so "A-B-C-" also counts as three.
        if (strings.length > 1) {
            // For "P-C-D", strings holds three parts, so province=P, city=C and county=D are sent
            // and no address parameter is sent; a tag with exactly four parts also adds town.
            getBuilder.addParams("province", strings[0])
                    .addParams("city", strings[1]);
            if (strings.length > 2) {
                getBuilder.addParams("county", strings[2]);
            }
            if (strings.length == 4) {
                getBuilder.addParams("town", strings[3]);
            }
        } else {
            // Without any dash, strings has one element, and the whole tag goes out as a single
            // address parameter.
            getBuilder.addParams("address", provinceCityTag);
        }
        getBuilder.build()
                .execute(callback);
    }

    @Override
    public void loadSpuDetails(String shopId, String marketItemSpuId, BasePresenter.ResponseCallback callback) {
        // The SPU id is sent under the key spuId, not under marketItemSpuId as in loadMarketItem.
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryPreferentialByItemUrl)
                .addParams("shopId", shopId)
                .addParams("spuId", marketItemSpuId)
                .build()
                .execute(callback);
    }

    @Override
    public void receiveCoupon(String couponId, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl)
                .addParams("couponId", couponId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadMarketItem(String marketItemSpuId, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryAssembleInGroupUrl)
                .addParams("marketItemSpuId",marketItemSpuId)
                .build()
                .execute(callback);
    }

    @Override
    public void judgeGroupFinish(String assembleId, String orderNo, BasePresenter.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl)
                .addParams("assembleId",assembleId)
                .addParams("orderNo",orderNo)
                .build()
                .execute(callback);
    }
}
