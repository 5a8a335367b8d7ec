/*
 * Finishes an update-address request the same way the add path does. It clears the loading
 * indicator, parses the reply into a state-and-message object and shows the message, and it calls
 * onSuccess only when the state flag is true.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class UpdateAddressCallback extends BasePresenter<EditAddressContract.EditAddressView>.ResponseCallback {

    final EditAddressPresenter presenter;

    UpdateAddressCallback(EditAddressPresenter presenter) {
        // Makes the presenter the enclosing instance of the inner ResponseCallback superclass.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response,id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // Cleared before parsing, so the indicator from updateAddress goes away even if the reply
        // cannot be parsed.
        presenter.getView().hideLoading();
        JsonUtils entity = JsonUtils.parseToT(response,JsonUtils.class);
        if(null==entity) return;
        // Shown for both outcomes, before the state flag is checked.
        presenter.getView().showErrorToast(entity.getMsg());
        if(entity.isState()){
            presenter.getView().onSuccess();
        }
    }
}
