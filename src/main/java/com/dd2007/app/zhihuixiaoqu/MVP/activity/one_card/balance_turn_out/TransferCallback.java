/*
 * Handles the reply to a balance transfer for a TurnOutPresenter. If the view is still attached,
 * it hides the loading indicator and parses the text into the generic JsonUtils form. A failed
 * state shows the server message; a successful state calls onTurnOutSuccess.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class TransferCallback extends BasePresenter<TurnOutContract.TurnOutView>.ResponseCallback {
    final TurnOutPresenter presenter;

    TransferCallback(TurnOutPresenter presenter) {
        // Binds this inner ResponseCallback instance to the given presenter.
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
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        // Only the generic state and message are read, so a successful state by itself counts as a
        // completed transfer.
        JsonUtils jsonResponse = JsonUtils.parseToT(response, JsonUtils.class);
        if (jsonResponse == null) {
            return;
        }
        if (!jsonResponse.isState()) {
            presenter.getView().showMessageToast(jsonResponse.getMsg());
        } else {
            presenter.getView().onTurnOutSuccess();
        }
    }
}
