/*
 * Receives the reply to notifyServer and drops it. The success handler is empty, and the error
 * handler is overridden with an empty body, so neither outcome reaches the view or the inherited
 * error handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import okhttp3.Call;

class NotifyServerCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    NotifyServerCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {

    }

    //发生错误时的回调方法
    @Override
    public void onError(Call call, Exception e, int id) {

    }
}
