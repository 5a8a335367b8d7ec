/*
 * Turns the raw detail reply into view calls. Parsed data with a true state goes to showDetail; a
 * false state, missing data or a network error goes to onLoadFailed.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;

import okhttp3.Call;

class EmployDetailPresenterCallback extends BasePresenter<EmployDetailContract.EmployDetailView>.ResponseCallback {
    final EmployDetailPresenter presenter;

    EmployDetailPresenterCallback(EmployDetailPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so it must be built on a presenter
        // instance; this binds it to the given one.
        presenter.super();
        this.presenter=presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        MeterEmployDetailResponse bean = JsonUtils.parseToT(response, MeterEmployDetailResponse.class);
        // A reply that does not parse yields null and ends here, with neither view call made.
        if (null == bean) {
            return;
        }
        if (bean.isState() && null != bean.getData()) {
            presenter.getView().showDetail(bean);
        } else {
            presenter.getView().onLoadFailed();
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().onLoadFailed();
    }
}
