/*
 * Handles the reply to checkOrderStatus, which the presenter sends through the model's
 * verifyPayPasswordShop call. A true state reports onOrderStatusChecked, a false state passes the
 * server message to onPayFailed, and a null parse is ignored.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class CheckOrderStatusCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    CheckOrderStatusCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        JsonUtils baseBean = JsonUtils.parseToT(s, JsonUtils.class);
        if (baseBean == null) return;
        if (!baseBean.isState()) {
            // The empty-string prefix makes a null message arrive as the text null rather than as
            // null.
            presenter.getView().onPayFailed("" + baseBean.getMsg());
            return;
        }
        presenter.getView().onOrderStatusChecked();
    }
}
