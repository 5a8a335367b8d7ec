/*
 * Handles the reply to a turn-out record page request for a BalanceRecordPresenter. After the base
 * handling, it hides the view's loading indicator and parses the text into TurnOutRecordResponse.
 * A failed state shows the server message; a successful reply either delivers the page or signals
 * that there are no more records.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import okhttp3.Call;

class TurnOutRecordCallback extends BasePresenter<BalanceRecordContract.BalanceRecordView>.ResponseCallback {
    final BalanceRecordPresenter presenter;

    TurnOutRecordCallback(BalanceRecordPresenter presenter) {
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
        presenter.getView().hideLoading();
        TurnOutRecordResponse jsonResponse = TurnOutRecordResponse.parseToT(response, TurnOutRecordResponse.class);
        // An unparsable reply is dropped with no message, and the load-more footer is left in its
        // current state.
        if (jsonResponse == null) {
            return;
        }
        if (!jsonResponse.isState()) {
            presenter.getView().showMessageToast(jsonResponse.getMsg());
        } else {
            // A non-empty list goes to showTurnOutRecords. An empty or null list, on any page,
            // goes to onNoMoreRecords, which ends load-more.
            if (jsonResponse.getData() != null && !jsonResponse.getData().isEmpty()) {
                presenter.getView().showTurnOutRecords(jsonResponse.getData());
            } else {
                presenter.getView().onNoMoreRecords();
            }
        }
    }
}
