/*
 * Handles the reply to a person submission. It hides the loading state and reads the JSON state
 * flag, then either toasts the fixed success text and calls onFinish or toasts the server's msg.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import java.net.SocketTimeoutException;

import okhttp3.Call;

class SubmitPersonCallback extends BasePresenter<PhotoCollectContract.View>.ResponseCallback {
    final PhotoCollectPresenter presenter;

    SubmitPersonCallback(PhotoCollectPresenter presenter) {
        // The qualified super call makes this presenter the enclosing instance of the inner
        // ResponseCallback.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A timeout leads to onFinish, the same call the view gets on success.
        if (e instanceof SocketTimeoutException) {
            presenter.getView().onFinish();
        } else {
            presenter.getView().showError();
        }
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
        // A reply that can't be parsed is dropped silently; loading was already hidden above.
        if (jsonUtils == null) {
            return;
        }
        if (jsonUtils.isState()) {
            presenter.getView().showErrorToast("保存成功");
            presenter.getView().onFinish();
        } else {
            presenter.getView().showErrorToast(jsonUtils.getMsg());
        }
    }
}
