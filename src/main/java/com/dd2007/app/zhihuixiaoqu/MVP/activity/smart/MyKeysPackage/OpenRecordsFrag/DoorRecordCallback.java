/*
 * Turns each door-record reply from the network layer into view calls. Every reply or error first
 * goes through the base ResponseCallback handling, then clears the loading indicator, then reaches
 * the view as data or as a failure. OpenRecordsPresenter creates one instance per request, and the
 * callback reaches the view through that presenter's getView when the reply arrives.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;

import okhttp3.Call;

/**
 * hideLoading runs on every response. A body that fails to parse or has a false state goes to
 * onLoadFailed; only a valid body reaches showDoorRecords.
 */
class DoorRecordCallback extends BasePresenter<OpenRecordsContract.View>.ResponseCallback {

    final OpenRecordsPresenter presenter;

    DoorRecordCallback(OpenRecordsPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this qualified super call is
        // needed to tie the callback to the given presenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The raw reply is cast to String, so a reply object of any other type would throw
        // ClassCastException here.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        this.presenter.getView().hideLoading();
        DoorOpenRecordResponse body = JsonUtils.parseToT(response, DoorOpenRecordResponse.class);
        if (body == null) {
            this.presenter.getView().onLoadFailed();
            return;
        }
        // A reply that parses but has a false state flag takes the same failure path as an
        // unparseable one.
        if (!body.isState()) {
            this.presenter.getView().onLoadFailed();
            return;
        }
        this.presenter.getView().showDoorRecords(body);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        this.presenter.getView().hideLoading();
        this.presenter.getView().onLoadFailed();
    }
}
