/*
 * Parses the transferable-card reply as AllChargeCardResponse and, when its state is true, passes
 * the data list to setCardList; the turn-out button later checks that list before opening the
 * transfer screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import okhttp3.Call;

class CardListCallback extends BasePresenter<BalanceContract.BalanceView>.ResponseCallback {
    final BalancePresenter presenter;

    CardListCallback(BalancePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String responseString, int id) {
        super.handleResponse(responseString, id);
        AllChargeCardResponse response = JsonUtils.parseToT(responseString, AllChargeCardResponse.class);
        // Unparsable JSON or a false state leaves the activity's list unchanged, which is null on
        // first load, so the turn-out click then reports that there are no cards.
        if (response == null) return;
        if (!response.isState()) return;
        presenter.getView().setCardList(response.getData());
    }
}
