/*
 * Turns the view's load request into a model call. Each loadShops builds a fresh callback bound to
 * this presenter, and the result reaches the view through that callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class CouponShopPresenter extends BasePresenter<CouponShopContract.CouponShopView> {
    private CouponShopModel model;

    public CouponShopPresenter(String simpleName) {
        model = new CouponShopModel(simpleName);
    }

    public void loadShops(String preferentialId) {
        model.loadShops(preferentialId, new CouponShopPresenterCallback(this));
    }
}
