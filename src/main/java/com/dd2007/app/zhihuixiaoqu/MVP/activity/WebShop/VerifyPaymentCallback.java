/*
 * Reduces the reply to verifyPayment, which goes through the model's fetchDefaultConfig call, to
 * one boolean passed to onVerifyPaymentResult. Errors are passed on to the inherited onError
 * handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class VerifyPaymentCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    VerifyPaymentCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        JsonUtils baseBean = JsonUtils.parseToT(s, JsonUtils.class);
        // Unlike the other callbacks, a null parse is not ignored: it reports false, just as a
        // false state does, so the view gets an answer for every body that reaches this handler.
        if (baseBean != null && baseBean.isState()) {
            presenter.getView().onVerifyPaymentResult(true);
        } else {
            presenter.getView().onVerifyPaymentResult(false);
        }
    }

    //发生错误时的回调方法
    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
