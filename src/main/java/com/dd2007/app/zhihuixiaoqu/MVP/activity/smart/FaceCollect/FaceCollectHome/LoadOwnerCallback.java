/*
 * Handles the owner request's reply. It parses the JSON into FaceCollectResponse and returns
 * quietly on null. A true state passes the data to showOwner; otherwise the server's msg is shown
 * as a toast. No loading indicator is touched here, and errors go unchanged to the base onError.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import okhttp3.Call;

class LoadOwnerCallback extends BasePresenter<FaceCollectHomeContract.View>.ResponseCallback {
    final FaceCollectHomePresenter presenter;

    LoadOwnerCallback(FaceCollectHomePresenter presenter) {
        // This binds the callback to the given presenter as its enclosing BasePresenter instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(String response, int id) {
        FaceCollectResponse faceCollectResponse = JsonUtils.parseToT(response, FaceCollectResponse.class);
        if (faceCollectResponse == null) return;
        if (faceCollectResponse.isState()) {
            //说明是有数据
            presenter.getView().showOwner(faceCollectResponse.getData());
        } else {
            presenter.getView().showMessageToast(faceCollectResponse.getMsg());
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
