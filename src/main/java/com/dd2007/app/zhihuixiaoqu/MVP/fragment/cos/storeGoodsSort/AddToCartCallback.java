/*
 * Handles the server reply to an add-to-cart request made by GoodsSortPresenter. The raw reply is
 * cast to a String, run through the base handling and parsed as JsonUtils, and its result becomes
 * a message on the presenter's view. A network error only ends the loading state.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class AddToCartCallback
        extends BasePresenter<StoreGoodsSortContract.View>.ResponseCallback {
    private final GoodsSortPresenter presenter;

    AddToCartCallback(GoodsSortPresenter presenter) {
        // This qualified superclass constructor call is needed because ResponseCallback is an
        // inner class of BasePresenter, so it must be bound to an enclosing presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonUtils == null) return;
        presenter.getView().hideLoading();
        if (jsonUtils.isState()) {
           presenter.getView().showFailure("添加购物车成功");
        } else {
            presenter.getView().showFailure(jsonUtils.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }
}
