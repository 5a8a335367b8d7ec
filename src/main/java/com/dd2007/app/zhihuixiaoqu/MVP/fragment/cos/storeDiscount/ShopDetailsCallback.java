/*
 * Handles the shop details reply: it hides the loading indicator, parses a ShopDetailsBean and
 * hands its data to showShopDetails. A false state is reported through a short toast rather than
 * the view's showFailure, then the method returns.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

import okhttp3.Call;

class ShopDetailsCallback extends BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback {
    final StoreDiscountPresenter presenter;

    ShopDetailsCallback(StoreDiscountPresenter presenter) {
        // ResponseCallback is an inner class of the presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        ShopDetailsBean shopDetailsBean = JsonUtils.parseToT(response, ShopDetailsBean.class);
        if (shopDetailsBean == null) return;
        // The early return keeps showShopDetails from running with the data of a failed reply; a
        // null parse has already returned one line above.
        if (!shopDetailsBean.isState()) {
            ToastUtils.showShort(shopDetailsBean.getMsg());
            return;
        }
        presenter.getView().showShopDetails(shopDetailsBean.getData());
    }
}
