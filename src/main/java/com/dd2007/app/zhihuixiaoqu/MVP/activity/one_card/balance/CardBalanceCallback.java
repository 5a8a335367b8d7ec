/*
 * Handles the card-info reply used for card types other than "0". It parses the reply as
 * CardInfoByNoResponse and, when its state is true, shows the card's chargeBalance through
 * setCardBalance.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.CardInfoByNoResponse;

import okhttp3.Call;

class CardBalanceCallback extends BasePresenter<BalanceContract.BalanceView>.ResponseCallback {
    final BalancePresenter presenter;

    CardBalanceCallback(BalancePresenter presenter) {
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
        CardInfoByNoResponse response = JsonUtils.parseToT(responseString, CardInfoByNoResponse.class);
        // Stops without any message on unparsable JSON, a false state or a detached view, so the
        // balance already shown stays.
        if (response == null || !response.isState() || presenter.getView() == null) return;
        // A successful state must carry non-null data, or getData().getChargeBalance() throws
        // here.
        presenter.getView().setCardBalance(response.getData().getChargeBalance());
    }
}
