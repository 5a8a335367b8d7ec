/*
 * Presenter for the store discount screen: each public method forwards one request to the model
 * built from the tag and attaches a new callback bound to this presenter, which later updates the
 * view. Only requestDiscounts shows a loading indicator, while each callback hides it when a reply
 * is handled.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AddOrderItemsBean;

import java.util.Map;

public class StoreDiscountPresenter extends BasePresenter<StoreDiscountContract.StoreDiscountView> implements BasePresenter.ResultListener {
    private StoreDiscountContract.StoreDiscountModel model;

    public StoreDiscountPresenter(String tag) {
        this.model = new StoreDiscountModelImpl(tag);
    }

    public void requestDiscounts(Map<String, String> params) {
        getView().showLoading();
        model.loadShops(params, new ShopsCallback(this));
    }

    public void loadShopDetails(String shopId) {
        model.loadShopDetails(shopId, new ShopDetailsCallback(this));
    }

    public void addToCart(AddOrderItemsBean bean) {
        model.addToCart(bean, new AddToCartCallback(this));
    }

    public void loadPreferentialList(String shopId) {
        model.loadPreferentials(shopId, new PreferentialListCallback(this));
    }

    public void receiveCoupon(String couponId) {
        model.receiveCoupon(couponId, new ReceiveCouponCallback(this));
    }


    /**
     * Empty; replies reach the view through the per-request callbacks instead of this listener.
     */
    @Override
    public void onSuccess(String data, int tag) {
    }

    @Override
    public void onRequestLog(String url, int requestType, int logId) {
    }
}
