/*
 * Receives the electric charge reply. It runs the base response handling, hides the loading
 * indicator and parses the JSON into MeterEleRechargeResponse. A false state shows the server
 * message, and any other parsed reply is shown as the recharge result.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;

import okhttp3.Call;

class RequestChargeCallback extends BasePresenter<MeterChargeContract.MeterChargeView>.ResponseCallback {
    final MeterChargeElectricPresenter presenter;

    RequestChargeCallback(MeterChargeElectricPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be created against the
        // presenter instance; presenter.super() does that.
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
    public void handleResponse(String response, int responseId) {
        super.handleResponse(response, responseId);
        presenter.getView().hideLoading();
        MeterEleRechargeResponse rechargeResponse = JsonUtils.parseToT(response, MeterEleRechargeResponse.class);
        // An unparseable reply returns here after loading is already hidden, so the view shows
        // neither an error nor a result.
        if (rechargeResponse == null) return;
        if (!rechargeResponse.isState()) {
            presenter.getView().showError(rechargeResponse.getMsg());
            return;
        }
        presenter.getView().showRecharge(rechargeResponse);
    }
}
