package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;

import okhttp3.Call;

/**
 * Handles the share-record list response. Every path hides the loading indicator, and every
 * failure ends in onLoadFailed instead of showing records.
 */
class LoadRecordsCallback extends BasePresenter<ShareRecordsContract.View>.ResponseCallback {
    final ShareRecordsPresenter presenter;

    LoadRecordsCallback(ShareRecordsPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The body is cast to String, so a body of any other type throws ClassCastException here.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        super.onError(call, exception, id);
        (presenter.getView()).hideLoading();
        (presenter.getView()).onLoadFailed();
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        (presenter.getView()).hideLoading();
        DoorShareRecordResponse result = JsonUtils.parseToT(response, DoorShareRecordResponse.class);
        // Unparseable JSON and a false state end the same way: onLoadFailed is called and no records
        // are shown.
        if (result == null) {
            (presenter.getView()).onLoadFailed();
            return;
        }
        if (!result.isState()) {
            (presenter.getView()).onLoadFailed();
            return;
        }
        (presenter.getView()).onRecordsLoaded(result);
    }
}
