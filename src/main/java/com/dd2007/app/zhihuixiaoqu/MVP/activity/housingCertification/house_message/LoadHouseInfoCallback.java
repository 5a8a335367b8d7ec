/*
 * Receives the house-details reply requested by HouseMessagePresenter.loadHouseInfo and routes it
 * to the view. A false state shows the server message as a toast. A true state hands the unparsed
 * reply text to showHouseInfo.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import okhttp3.Call;

class LoadHouseInfoCallback extends BasePresenter<HouseMessageContract.HouseMessageView>.ResponseCallback {
    final HouseMessagePresenter presenter;

    LoadHouseInfoCallback(HouseMessagePresenter presenter) {
        // Binds the inherited inner ResponseCallback to the given presenter, whose view the
        // handlers below use.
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
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        // A reply that JsonUtils cannot parse ends here without any message, after loading has
        // already been hidden.
        if (jsonUtils == null) {
            return;
        }

        if (!jsonUtils.isState()) {
            presenter.getView().showErrorToast(jsonUtils.getMsg());
        } else {
            presenter.getView().showHouseInfo(response);
        }
    }
}
