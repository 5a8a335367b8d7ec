/*
 * Finishes a delete-address request by parsing the reply into a state-and-message object, showing
 * the message and calling the view's onSuccess when the state flag is true. A reply that cannot be
 * parsed is dropped without any message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class DeleteAddressCallback extends BasePresenter<EditAddressContract.EditAddressView>.ResponseCallback {

    final EditAddressPresenter presenter;

    DeleteAddressCallback(EditAddressPresenter presenter) {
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
        // No hideLoading call here, which matches deleteAddress in the presenter, since it shows
        // no loading indicator.
        super.handleResponse(response, id);
        JsonUtils entity = JsonUtils.parseToT(response,JsonUtils.class);
        if(null==entity) return;
        // Shown for both outcomes, before the state flag is checked.
        presenter.getView().showErrorToast(entity.getMsg());
        if(entity.isState()){
            presenter.getView().onSuccess();
        }
    }
}
