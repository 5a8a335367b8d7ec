/*
 * Parses the raw reply into a RechargeHistoryResponse and routes it. A null parse result is
 * dropped with no view call. A false state goes to showMessageToast. Any other result goes to
 * showHistory. Because the failure paths skip showHistory, the activity's page is not advanced on
 * them.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

class RechargeHistoryPresenterCallback extends BasePresenter<RechargeHistoryContract.RechargeHistoryView>.ResponseCallback {
    final RechargeHistoryPresenter presenter;

    RechargeHistoryPresenterCallback(RechargeHistoryPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, and this qualified super call makes
        // the given presenter its enclosing instance.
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

        RechargeHistoryResponse rechargeHistoryResponse = JsonUtils.parseToT(response, RechargeHistoryResponse.class);
        if (rechargeHistoryResponse == null) return;
        if (!rechargeHistoryResponse.isState()) {
            presenter.getView().showMessageToast(rechargeHistoryResponse.getMsg());
            return;
        }
        presenter.getView().showHistory(rechargeHistoryResponse);
    }
}
