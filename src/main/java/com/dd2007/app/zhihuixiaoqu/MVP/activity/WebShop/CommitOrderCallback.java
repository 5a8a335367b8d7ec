/*
 * Turns the reply to commitOrder into one of two view calls: onOrderCommitted when the parsed
 * state is true, otherwise onPayFailed with the server message. Unlike CheckOrderStatusCallback,
 * the message is passed without the empty-string prefix.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class CommitOrderCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    CommitOrderCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        JsonUtils baseBean = JsonUtils.parseToT(s, JsonUtils.class);
        if (baseBean == null) return;
        if (baseBean.isState()) {
            presenter.getView().onOrderCommitted();
        } else {
            presenter.getView().onPayFailed(baseBean.getMsg());
        }
    }
}
