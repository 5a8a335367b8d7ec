/*
 * Handles the reply to one recharge-record page request. On a reply it hides loading, ends the
 * refresh for page 1, parses the JSON and passes it to the view only when state is true and data
 * is present. On error it only ends loading.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

import okhttp3.Call;

class PayRankPresenterCallback extends BasePresenter<PayRankContract.PayRankView>.ResponseCallback {
  final PayRankPresenter presenter;
  final int pageIndex;

  PayRankPresenterCallback(PayRankPresenter presenter, int pageIndex) {
    // presenter.super() is Java's syntax for calling the inner-class superclass constructor with
    // presenter as its enclosing instance.
    presenter.super();
    this.presenter = presenter;
    this.pageIndex=pageIndex;
  }

  @Override
  public void handleResponse(String response, int id) {
    super.handleResponse(response, id);
    presenter.getView().hideLoading();
    if (pageIndex == 1) {
      presenter.getView().finishLoading();
    }
    MeterRechargeRecordResponse meterRechargeRecordResponse = JsonUtils.parseToT(response, MeterRechargeRecordResponse.class);
    if (meterRechargeRecordResponse==null){
      return;
    }
    if (meterRechargeRecordResponse.isState() && meterRechargeRecordResponse.getData()!=null) {
      presenter.getView().showRechargeRecords(meterRechargeRecordResponse);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    presenter.getView().finishLoading();
  }
}
