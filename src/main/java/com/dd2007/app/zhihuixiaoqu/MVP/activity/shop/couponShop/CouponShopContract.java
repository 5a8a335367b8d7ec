/*
 * Contract for the coupon goods screen: the view only needs to receive a ShopsBean.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

/**
 * destribe: 优惠卷所属商品
 */
public class CouponShopContract {


    interface CouponShopView extends BaseView {

        void showShops(ShopsBean data);

    }

}
