/*
 * Handles the shop list reply for the store discount screen: it hides the loading indicator that
 * requestDiscounts showed, parses a ShopsBean and gives the whole bean, not just its data, to
 * showShops when the state is true.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;

import okhttp3.Call;

class ShopsCallback extends BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback {
    final StoreDiscountPresenter presenter;

    ShopsCallback(StoreDiscountPresenter presenter) {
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

        ShopsBean shopsBean = JsonUtils.parseToT(response, ShopsBean.class);
        if (shopsBean == null) return;
        // A false state reports the server message and stops, so showShops only ever receives
        // beans whose state is true.
        if (!shopsBean.isState()) {
            presenter.getView().showFailure(shopsBean.getMsg());
            return;
        }

        presenter.getView().showShops(shopsBean);
    }
}
