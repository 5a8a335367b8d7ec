/*
 * Handles the address-list response, requested through the model's loadGroupBookingHome call.
 * After the base handling and hiding the loading indicator, it parses the JSON into a
 * UserAddressResponse: a true state sends the data to showAddressList, a false state sends the
 * message to showErrorToast, and null ends handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

class UserAddressCallback extends BasePresenter<GroupBookingDetailsContract.View>.ResponseCallback {
    final GroupBookingDetailsPresenter presenter;

    UserAddressCallback(GroupBookingDetailsPresenter groupBookingDetailsPresenter) {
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

        UserAddressResponse response = UserAddressResponse.parseToT(json, UserAddressResponse.class);
        if (response == null) return;

        if (response.isState()) {
            presenter.getView().showAddressList(response.getData());
        } else {
            presenter.getView().showErrorToast(response.getMsg());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only delegates to the base error handling; the loading indicator is not hidden here.
        super.onError(call, e, id);
    }
}
