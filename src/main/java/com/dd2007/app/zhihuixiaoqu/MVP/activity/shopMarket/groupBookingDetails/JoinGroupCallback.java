/*
 * Handles the response to the join-group request, which the presenter sends through the model's
 * loadFreight call. The loading indicator is hidden on both paths: in handleResponse before
 * parsing, and in onError after the base error handling. The JSON is parsed into a JsonUtils
 * object and passed to showResult when it is not null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class JoinGroupCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    JoinGroupCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
        groupBookingDetailsPresenter.super();
        presenter = groupBookingDetailsPresenter;
    }

    @Override
    public void onResponse(Object o, int id) {
        handleResponse((String) o, id);
    }

    @Override
    public void handleResponse(String json, int id) {
        super.handleResponse(json, id);
        presenter.getView().hideLoading();
        JsonUtils result = JsonUtils.parseToT(json, JsonUtils.class);
        if (result == null) {
            return;
        }
        presenter.getView().showResult(result);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }
}
