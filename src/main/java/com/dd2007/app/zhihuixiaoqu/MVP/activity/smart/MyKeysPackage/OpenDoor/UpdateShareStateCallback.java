/*
 * Finishes the share-state update that OpenRemoteCallback starts. On a response it runs the base
 * handling and then hides loading. On an error it only delegates to the base class, so nothing
 * here hides loading or informs the view in that case.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import okhttp3.Call;

class UpdateShareStateCallback extends BasePresenter<OpenDoorContract.OpenDoorView>.ResponseCallback {
    final OpenDoorPresenter presenter;

    UpdateShareStateCallback(OpenDoorPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        // Hides the loading view once the update returns, ending the state OpenRemoteCallback showed for
        // shared keys.
        presenter.getView().hideLoading();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
