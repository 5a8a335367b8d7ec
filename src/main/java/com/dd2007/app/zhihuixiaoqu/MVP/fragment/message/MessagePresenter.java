/*
 * Passes the fragment's load and mark-read requests to MessageModelImpl. Each request gets a fresh
 * callback holding this presenter, and the callback reports back to the view through getView().
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> implements BasePresenter.ResultListener {
    private MessageContract.MessageModel model;

    public MessagePresenter(String tag) {
        model = new MessageModelImpl(tag);
    }

    public void loadMessages(String messageType, int pageIndex) {
        model.getMessages(messageType, pageIndex, new MessageListCallback(this));
    }

    @Override
    public void onSuccess(String result, int id) {

    }

    public void markAsRead(String messageId) {
        model.markAsRead(messageId, new MessageReadCallback(this));
    }

    /**
     * Every request-log event stops the refresh indicator, whatever its status.
     */
    @Override
    public void onRequestLog(String tag, int requestId, int status) {
        getView().finishRefreshing();
    }
}
