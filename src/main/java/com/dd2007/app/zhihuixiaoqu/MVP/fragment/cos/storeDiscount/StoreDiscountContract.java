/*
 * Declares the model and view interfaces for a shop's discount page. The model runs each request
 * and hands the reply to a presenter ResponseCallback. The presenter then feeds the parsed beans
 * to the view's show methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import java.util.List;
import java.util.Map;

public class StoreDiscountContract {

    public interface StoreDiscountModel {


        /**
         * The fragment passes pageSize, pageNum and shopId here.
         */
        void loadShops(Map<String, String> params, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback);

        /**
         * The fragment passes a commodity's item id; the details decide whether it can be added to
         * the cart directly.
         */
        void loadShopDetails(String id, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback);

        void addToCart(AddOrderItemsBean bean, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback);

        void loadPreferentials(String shopId, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback);

        /**
         * Claims the coupon with the given id for the current user.
         */
        void receiveCoupon(String couponId, BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback callback);
    }

    public interface StoreDiscountView extends BaseView{

        void showShops(ShopsBean bean);

        void showShopDetails(ShopDetailsBean.DataBean bean);

        void showPreferentials(List<PreferentialListBean> preferentialListBeans);
    }
}
