/*
 * Handles the reply to a mark-as-read request. Whatever the body holds, it only hides the loading
 * view and stops the refresh indicator, because the fragment has already flipped and redrawn the
 * row before sending.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import okhttp3.Call;

class MessageReadCallback extends BasePresenter<MessageContract.MessageView>.ResponseCallback {
    final MessagePresenter presenter;

    MessageReadCallback(MessagePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        presenter.getView().hideLoading();
        presenter.getView().finishRefreshing();
    }
}
