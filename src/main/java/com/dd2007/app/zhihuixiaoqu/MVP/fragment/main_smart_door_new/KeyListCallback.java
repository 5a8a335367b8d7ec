/*
 * Handles the key-list reply for DoorNewPresenter. It hides the loading view on error or response,
 * shows the server message when the state flag is false, and passes the unparsed JSON to the view
 * only when the key list is non-empty.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;

import okhttp3.Call;

class KeyListCallback extends BasePresenter<DoorNewContract.DoorNewView>.ResponseCallback {
    final DoorNewPresenter presenter;

    KeyListCallback(DoorNewPresenter doorNewPresenter) {
        // ResponseCallback is an inner class of BasePresenter, so it needs the enclosing presenter
        // instance passed this way.
        doorNewPresenter.super();
        presenter = doorNewPresenter;
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the reply body is a String; any other type throws ClassCastException.
        handleResponse((String) response, id);
    }
    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        MyLocksNewResponse loginResponse = JsonUtils.parseToT(response, MyLocksNewResponse.class);
        // An unparseable body is dropped silently, leaving the view's previous key info unchanged.
        if (loginResponse == null) {
            return;
        }
        if (!loginResponse.isState()) {
            presenter.getView().showError(loginResponse.getMsg());
            return;
        }
        // An empty list also keeps the previous key info; example: data [] returns here.
        if (loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
            return;
        }
        // The view gets the raw string, which it stores and forwards to other screens in Bundles.
        presenter.getView().setKeyInfo(response);

    }
}
