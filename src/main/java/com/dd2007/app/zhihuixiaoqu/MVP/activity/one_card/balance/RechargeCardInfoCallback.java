/*
 * Handles the recharge-card info reply used for card type "0". On success it shows accmoney
 * through setCardBalance; on a network error it calls onEmptyState, which hides the loading state.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;

import okhttp3.Call;

class RechargeCardInfoCallback extends BasePresenter<BalanceContract.BalanceView>.ResponseCallback {
    final BalancePresenter presenter;

    RechargeCardInfoCallback(BalancePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int i) {
        handleResponse((String) response, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // Unlike the other callbacks, this one does not call the base onError, so onEmptyState is
        // the only reaction to a failed request.
        if (presenter.getView() != null) presenter.getView().onEmptyState();
    }

    @Override
    public void handleResponse(String s, int i) {
        // A detached view ends handling at once; loading is hidden before parsing, so a bad reply
        // still ends the loading state.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        RechargeCardInfoResponse response = JsonUtils.parseToT(s, RechargeCardInfoResponse.class);
        // Unparsable or failed replies keep the balance already on screen.
        if (response == null || !response.isState()) return;
        RechargeCardInfoBean responseData = response.getData();
        presenter.getView().setCardBalance(responseData.getAccmoney());
    }
}
