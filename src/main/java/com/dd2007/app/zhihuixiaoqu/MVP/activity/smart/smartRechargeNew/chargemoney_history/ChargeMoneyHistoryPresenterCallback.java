/*
 * Turns the raw reply into a ChargeMoneyHistoryResponse and routes it. A body that parses to null
 * is dropped with no view call. A false state shows the message as an error toast. Anything else
 * goes to the view's showHistory. Because only that last branch reaches showHistory, the
 * activity's page is not advanced on the other two paths.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

class ChargeMoneyHistoryPresenterCallback extends BasePresenter<ChargeMoneyHistoryContract.ChargeMoneyHistoryView>.ResponseCallback {
    final ChargeMoneyHistoryPresenter presenter;

    ChargeMoneyHistoryPresenterCallback(ChargeMoneyHistoryPresenter presenter) {
        // This qualified superclass constructor call is needed because ResponseCallback is an
        // inner class of BasePresenter. It makes the given presenter the callback's enclosing
        // instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the body arrives as a String; any other type throws ClassCastException.
        handleResponse((String) response, id);
    }

    /**
     * 处理结果
     */
    @Override
    public void handleResponse(String response, int id) {

        ChargeMoneyHistoryResponse chargeMoneyHistoryResponse = JsonUtils.parseToT(response, ChargeMoneyHistoryResponse.class);
        if (chargeMoneyHistoryResponse == null) return;
        if (!chargeMoneyHistoryResponse.isState()) {
            presenter.getView().showErrorToast(chargeMoneyHistoryResponse.getMsg());
            return;
        }
        presenter.getView().showHistory(chargeMoneyHistoryResponse);
    }
}
