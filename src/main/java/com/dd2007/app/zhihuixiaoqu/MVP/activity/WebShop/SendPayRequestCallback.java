/*
 * Reports onPayRequestSent for any reply to sendPayRequest without parsing the body, so a reply
 * with a false state still counts as sent.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

class SendPayRequestCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    SendPayRequestCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        presenter.getView().onPayRequestSent();
    }
}
