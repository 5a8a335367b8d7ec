/*
 * Picks the address to prefill on the confirm screen from the user's address list. After hiding
 * loading, it parses a UserAddressResponse. On success it shows the entry flagged as default, or
 * the first entry if none is flagged. On failure it shows the server's message as a toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

import okhttp3.Call;

// 用户地址 回调接收
class UserAddressCallback extends BasePresenter<ConfirmOrdersContract.ConfirmOrdersView>.ResponseCallback{
    final ConfirmOrdersPresenter presenter;

    UserAddressCallback(ConfirmOrdersPresenter presenter) {
        // Qualified inner-class construction, which binds this ResponseCallback to the given
        // presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        UserAddressResponse entity = UserAddressResponse.parseToT(response,UserAddressResponse.class);
        if (entity == null) {
            return;
        }
        if (entity.isState()) {
            List<UserAddressResponse.DataBean> addressList = entity.getData();
            // If the list is missing or empty, the method returns without showing an address or a
            // toast.
            if(addressList == null || addressList.isEmpty()){return;}
            UserAddressResponse.DataBean defaultAddress = null;
            // The loop does not stop at the first match, so if several entries have defaultAddress
            // == 1, the last one wins. For example, flags [1, 0, 1] select index 2.
            for (int i = 0;i<addressList.size();i++){
                if (addressList.get(i).getDefaultAddress() == 1) {
                    defaultAddress = addressList.get(i);
                }
            }
            // If no entry is flagged as default, the first address is used.
            if (defaultAddress == null) defaultAddress = addressList.get(0);
            presenter.getView().showDefaultAddress(defaultAddress);
        } else {
            presenter.getView().showErrorToast(entity.getMsg());
        }
    }
}
