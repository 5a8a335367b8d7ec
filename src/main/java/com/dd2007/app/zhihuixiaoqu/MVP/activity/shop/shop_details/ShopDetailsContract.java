/*
 * Defines the two sides of the product-details screen's contract. The model interface lists the
 * network requests, each reporting back through a BasePresenter.ResponseCallback. The view
 * interface lists what a presenter can push to the screen once it has parsed those replies.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class ShopDetailsContract {

    public interface ShopDetailsModel {

        void fetchShopDetails(String itemId, String type, BasePresenter.ResponseCallback callback);

        void receiveCoupon(String couponId, BasePresenter.ResponseCallback callback);

        /**
         * isRemind is a String rather than a boolean, so implementations receive whatever value
         * the caller passes.
         */
        void setBuyingRemind(String spuId, String isRemind, BasePresenter.ResponseCallback callback);

        /**
         * Takes only a callback, so the request carries no caller-supplied address filter.
         */
        void fetchUserAddresses(BasePresenter.ResponseCallback callback);

        void fetchDiscounts(String shopId, String spuId, BasePresenter.ResponseCallback callback);

        void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter.ResponseCallback callback);

        /**
         * All three inputs are Strings, including itemNums; no numeric parsing is required of
         * callers by this signature.
         */
        void fetchFreight(String addressId, String itemNums, String newPeople, BasePresenter.ResponseCallback callback);
    }

    public interface ShopDetailsView extends BaseView {
        void showDiscount(DiscountBaen discountBaen);

        /**
         * Receives the whole JsonUtils reply, so the view reads state and msg itself.
         */
        void showResult(JsonUtils jsonUtils);

        /**
         * Takes the inner DataBean of ShopDetailsBean rather than the full wrapper.
         */
        void showDetails(ShopDetailsBean.DataBean dataBean);

        void showVieBuyingRemind(VieBuyingRemindBean vieBuyingRemindBean);

        void showCouponReceived(ReceiveCouponResponse receiveCouponResponse);

        void showUserAddresses(List<UserAddressResponse.DataBean> dataBeans);

        /**
         * Takes no argument, so the view alone decides what to show in this case.
         */
        void showGoodsNotFound();
    }
}
