/*
 * Handles the key-share response. It hides the loading view, parses the body into
 * MyKayShareInfoResponse, and forwards state, data and message to the view, or shows a parse-error
 * toast when parsing yields null. On a network error it only hides loading, so the view gets no
 * showShareInfo call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyKayShareInfoResponse;

import okhttp3.Call;

class ShareKeysPresenterCallback extends BasePresenter<ShareKeysContract.ShareKeysView>.ResponseCallback {
    final ShareKeysPresenter presenter;

    ShareKeysPresenterCallback(ShareKeysPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so the qualified super call binds
        // it to this presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;

    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast expects the body as a String; any other type throws ClassCastException.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().hideLoading();
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        MyKayShareInfoResponse shareResponse = JsonUtils.parseToT(response, MyKayShareInfoResponse.class);
        if (shareResponse == null) {
            presenter.getView().showMessageToast("数据解析错误");
            return;
        }
        presenter.getView().showShareInfo(shareResponse.isState(), shareResponse.getData(), shareResponse.getMsg());
    }
}
