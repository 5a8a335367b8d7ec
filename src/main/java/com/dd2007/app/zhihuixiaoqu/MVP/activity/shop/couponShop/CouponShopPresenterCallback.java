/*
 * Handles the coupon goods reply. The raw response string is parsed into ShopsBean and the loading
 * indicator is hidden. The view then gets either an error toast with the server message or the
 * goods list.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

class CouponShopPresenterCallback extends BasePresenter<CouponShopContract.CouponShopView>.ResponseCallback{
    final CouponShopPresenter  presenter;

    CouponShopPresenterCallback(CouponShopPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so presenter.super() ties this
        // callback to that presenter instance.
        presenter.super();
        this.presenter=presenter;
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
        // Loading is hidden before parsing, so every outcome below clears it.
        presenter.getView().hideLoading();
        ShopsBean bean = JsonUtils.parseToT(response, ShopsBean.class);
        // A null parse result ends handling without any message.
        if (bean==null){
            return;
        }
        if (!bean.isState()) {
            presenter.getView().showErrorToast(bean.getMsg());
            return;
        }
        presenter.getView().showShops(bean);
    }
}
