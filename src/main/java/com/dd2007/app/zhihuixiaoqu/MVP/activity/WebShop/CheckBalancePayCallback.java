/*
 * Handles the reply to the presenter's checkBalancePay request. A parsed reply with a true state
 * tells the view the balance payment succeeded. A false state shows a fixed insufficient-balance
 * message, and a reply that parses to null does nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

class CheckBalancePayCallback extends BasePresenter<WebShopContract.View>.ResponseCallback {

    final WebShopPresenter presenter;

    CheckBalancePayCallback(WebShopPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String s, int id) {
        JsonUtils baseBean = JsonUtils.parseToT(s, JsonUtils.class);
        if (baseBean == null) return;
        if (!baseBean.isState()) {
            presenter.getView().showMsg("您的余额不足，请选择其他支付方式");
            return;
        }
        presenter.getView().onBalancePaySuccess();
    }
}
