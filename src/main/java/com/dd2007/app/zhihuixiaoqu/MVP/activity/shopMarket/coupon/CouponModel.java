/*
 * Sends one POST form request for the coupons with the given status, passed as the state field,
 * and lets the callback handle the response.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class CouponModel extends RequestHelper implements CouponContract.CouponContractModel {

    public CouponModel(String tag) {
        super(tag);
    }

    @Override
    public void loadCoupons(String status, BasePresenter<CouponContract.CouponContractView>.ResponseCallback callback) {
        // status is sent unchanged: CouponActivity passes "0" and CouponOutActivity passes "1".
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ItemsCouponUrls.haveReceivedCouponUrl)
                .addParams("state",status)
                .build()
                .execute(callback);
    }

}
