/*
 * Handles the reply to the room confirmation sent through submitTenants. Loading is hidden and the
 * text is parsed into a ConfirmRoomResultBean; on success both getData() and getExtend() go to
 * showTenants, while a false state shows getMsg() as an error toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ConfirmRoomResultBean;

import okhttp3.Call;

class ConfirmRoomCallback extends BasePresenter<SelectHomeContract.SelectHomeView>.ResponseCallback {
    final SelectHomePresenter presenter;
    ConfirmRoomCallback(SelectHomePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the reply arrives as a String; any other type throws ClassCastException
        // here.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        ConfirmRoomResultBean bean = JsonUtils.parseToT(response, ConfirmRoomResultBean.class);
        // A null parse stops silently after loading is hidden.
        if (bean == null) {
            return;
        }
        if (!bean.isState()) {
            presenter.getView().showErrorToast(bean.getMsg());
            return;
        }
        presenter.getView().showTenants(bean.getData(), bean.getExtend());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
