/*
 * Handles the water recharge-parameter reply for MeterChargeWaterPresenter. It runs the base
 * handling, hides loading and parses the JSON. A successful reply with data fills the bill list. A
 * false state, missing data or a network error empties the list and zeroes the total, so bills
 * from an earlier meter cannot be paid.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;

import okhttp3.Call;

class RequestChargeCallback extends BasePresenter<MeterChargeWaterContract.View>.ResponseCallback {
    final MeterChargeWaterPresenter presenter;

    RequestChargeCallback(MeterChargeWaterPresenter presenter) {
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
        // Clearing on error resets totalAmount to 0, so the pay button does nothing until bills
        // load again.
        presenter.getView().clearCharges();
    }

    @Override
    public void handleResponse(String response, int responseId) {
        super.handleResponse(response, responseId);
        presenter.getView().hideLoading();
        MeterWaterRechargeResponse rechargeResponse = JsonUtils.parseToT(response, MeterWaterRechargeResponse.class);
        // An unparseable reply returns without clearing, so the bills already on screen stay.
        if (rechargeResponse == null) return;
        // showCharges reads fields of the data object, so a successful state with null data is
        // treated like a failure.
        if (!rechargeResponse.isState() || rechargeResponse.getData()==null) {
            presenter.getView().clearCharges();
            return;
        }
        presenter.getView().showCharges(rechargeResponse.getData());
    }
}
