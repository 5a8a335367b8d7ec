/*
 * Handles the member request's reply. It parses the JSON into FaceCollectResponse and stops
 * quietly if parsing yields null. A true state passes the data to showMembers, and a false state
 * shows the server's msg as a toast. Errors go unchanged to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import okhttp3.Call;

class LoadMembersCallback extends BasePresenter<FaceCollectHomeContract.View>.ResponseCallback {
    final FaceCollectHomePresenter presenter;

    LoadMembersCallback(FaceCollectHomePresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so this call makes the given
        // presenter its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String response, int id) {
        // The loading indicator is hidden before parsing, so it is dismissed even when the reply
        // cannot be parsed.
        presenter.getView().hideLoading();
        FaceCollectResponse faceCollectResponse = JsonUtils.parseToT(response, FaceCollectResponse.class);
        if (faceCollectResponse == null) return;
        if (faceCollectResponse.isState()) {
            presenter.getView().showMembers(faceCollectResponse.getData());
        } else {
            presenter.getView().showMessageToast(faceCollectResponse.getMsg());
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
