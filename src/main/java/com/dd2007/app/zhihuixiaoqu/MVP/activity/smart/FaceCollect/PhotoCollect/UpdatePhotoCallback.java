/*
 * Handles the reply to a photo replacement the same way as a person submission, differing only in
 * the success text. Loading is hidden, and the JSON state flag chooses between a fixed toast
 * followed by onFinish and a toast of the server's msg.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

import java.net.SocketTimeoutException;

import okhttp3.Call;

class UpdatePhotoCallback extends BasePresenter<PhotoCollectContract.View>.ResponseCallback {
    final PhotoCollectPresenter presenter;

    UpdatePhotoCallback(PhotoCollectPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response must be a String; any other type fails the cast here.
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Timeouts call onFinish rather than showError, so the view gets the same call it gets on
        // success.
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
        if (jsonUtils == null) {
            return;
        }
        if (jsonUtils.isState()) {
            presenter.getView().showErrorToast("更新成功");
            presenter.getView().onFinish();
        } else {
            presenter.getView().showErrorToast(jsonUtils.getMsg());
        }
    }
}
