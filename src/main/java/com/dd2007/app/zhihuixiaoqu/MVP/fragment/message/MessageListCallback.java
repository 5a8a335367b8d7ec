package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;

import okhttp3.Call;

/**
 * Parses a message-list reply and passes the result to the view.
 */
class MessageListCallback extends BasePresenter<MessageContract.MessageView>.ResponseCallback {
    final MessagePresenter presenter;

    MessageListCallback(MessagePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The base callback shows the error; the page is then given back.
        super.onError(call, e, id);
        presenter.getView().onLoadFailed();
    }

    @Override
    public void handleResponse(String response, int id) {
        UserMessagesResponse userMessagesResponse = JsonUtils.parseToT(response, UserMessagesResponse.class);
        // If the body cannot be parsed, the refresh indicator stops, the page is given back and
        // the list keeps its current content.
        if (userMessagesResponse == null) {
            presenter.getView().finishRefreshing();
            presenter.getView().onLoadFailed();
            return;
        }
        // If the server reports failure, the indicator stops and the server's message is shown.
        if (!userMessagesResponse.isState()){
            presenter.getView().finishRefreshing();
            presenter.getView().showError(userMessagesResponse.getMsg());
            presenter.getView().onLoadFailed();
            return;
        }
        // getData may be null; showMessages treats that as the end of paging.
        presenter.getView().showMessages(userMessagesResponse.getData());
    }
}
