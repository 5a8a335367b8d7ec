/*
 * Handles the server reply to a balance-detail request for a BalanceRecordPresenter. The reply
 * text first goes through the base handling, then the view's loading indicator is hidden and the
 * text is parsed into OneCardBlanceDetailedResponse. A failed state shows the server message as a
 * toast. A successful state with a non-empty data list is passed to showBalanceDetailed.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;

import okhttp3.Call;

class BalanceDetailedCallback extends BasePresenter<BalanceRecordContract.BalanceRecordView>.ResponseCallback {
    final BalanceRecordPresenter presenter;

    BalanceDetailedCallback(BalanceRecordPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so presenter.super() binds this
        // callback instance to the given presenter.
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
        // The view may be detached by the time the reply arrives; returning here keeps the view
        // methods below from being called on null.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        OneCardBlanceDetailedResponse jsonResponse = OneCardBlanceDetailedResponse.parseToT(response, OneCardBlanceDetailedResponse.class);
        // A reply that cannot be parsed is dropped without a message; the loading indicator has
        // already been hidden.
        if (jsonResponse == null) {
            return;
        }
        if (!jsonResponse.isState()) {
            presenter.getView().showMessageToast(jsonResponse.getMsg());
        } else {
            // An empty successful list leaves the adapter untouched, so the empty view set by the
            // activity stays visible.
            if (jsonResponse.getData() != null && !jsonResponse.getData().isEmpty()) {
                presenter.getView().showBalanceDetailed(jsonResponse.getData());
            }
        }
    }
}
