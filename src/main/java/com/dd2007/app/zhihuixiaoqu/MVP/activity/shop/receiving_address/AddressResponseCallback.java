/*
 * Turns the address-list response into view calls: the body is parsed into a UserAddressResponse,
 * and either the address list or the server's message goes to the presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import okhttp3.Call;

class AddressResponseCallback extends BasePresenter<ReceivingAddressContract.AddressView>.ResponseCallback {

    final ReceivingAddressPresenter presenter;

    AddressResponseCallback(ReceivingAddressPresenter presenter){
        // ResponseCallback is an inner class of BasePresenter, so it needs an enclosing presenter
        // instance; this qualified super call binds it to the one passed in.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the raw response arrives as a String.
        handleResponse((String) response,id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
        // An unparsable body leaves the view unchanged, though the base handler above has already
        // run.
        if (userAddressResponse == null) return;
        if (userAddressResponse.isState()){
            presenter.getView().showAddresses(userAddressResponse.getData());
        }else {
            presenter.getView().showErrorToast(userAddressResponse.getMsg());
        }
    }
}
