/*
 * Sends the result of an open-door request to the screen as loading dialogs. onBefore shows type
 * 0. handleResponse then shows type 1 when the parsed body reports success, and type 2 when the
 * state is false. onError also shows type 2, after base handling. The callback reaches the screen
 * only through the presenter's getView(), so a view must be attached while the request is in
 * flight.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;

import okhttp3.Call;
import okhttp3.Request;

class DoorActionCallback extends BasePresenter<TalkBackListener.View>.ResponseCallback {
    final MyTalkBackPresenter presenter;

    DoorActionCallback(MyTalkBackPresenter presenter) {
        // ResponseCallback is an inner class of BasePresenter, so the given presenter must be
        // bound as the enclosing instance before any field is set.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast assumes the HTTP layer delivers the body as a String, and any other type throws
        // ClassCastException here.
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Base error handling runs first, then the status dialog is closed and type 2 is shown.
        super.onError(call, e, id);
        presenter.getView().dismissStatusDialog(false);
        ProgressDialogManager.showLoadingDialog(presenter.getView().getContext(), 2);
    }

    @Override
    public void handleResponse(String response, int id) {
        // Loading and the status dialog are closed before parsing, so they close even on the early
        // return.
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        presenter.getView().dismissStatusDialog(false);

        // If the body cannot be parsed, type 2 is shown in place of the type 0 dialog
        // from onBefore.
        JsonUtils jsonUtils = JsonUtils.parseToT(response,JsonUtils.class);
        if (null == jsonUtils) {
            ProgressDialogManager.showLoadingDialog(presenter.getView().getContext(), 2);
            return;
        }
        if (jsonUtils.isState()) {
            ProgressDialogManager.showLoadingDialog(presenter.getView().getContext(), 1);
        } else {
            ProgressDialogManager.showLoadingDialog(presenter.getView().getContext(), 2);
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        ProgressDialogManager.showLoadingDialog(presenter.getView().getContext(), 0);
    }

}
