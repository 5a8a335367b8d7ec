/*
 * Handles the reply to an add-to-cart request for the store discount screen: it hides the loading
 * indicator, parses the JSON into a JsonUtils result and shows either a fixed success text or the
 * server message, both through showFailure.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class AddToCartCallback extends BasePresenter<StoreDiscountContract.StoreDiscountView>.ResponseCallback {
    final StoreDiscountPresenter presenter;

    AddToCartCallback(StoreDiscountPresenter presenter) {
        // ResponseCallback is an inner class of the presenter
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // Runs before parsing, so the indicator also clears when the reply fails to parse and the
        // method returns early.
        presenter.getView().hideLoading();
        JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
        if (result == null) return;
        if (result.isState()) {
            presenter.getView().showFailure("添加购物车成功");
        } else {
            presenter.getView().showFailure(result.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }
}
