/*
 * Sends the two requests behind the message list screen. One is a GET for one page of messages of
 * a given type, and the other is a form POST that marks one message as read. Each is built with
 * RequestHelper's builders and run asynchronously, and the reply goes to the callback the
 * presenter passes in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class MessageModelImpl extends RequestHelper implements MessageContract.MessageModel {

    public MessageModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void getMessages(String messageType, int pageIndex, BasePresenter<MessageContract.MessageView>.ResponseCallback callback) {
        getGetBuilder()
                .url(ApiUrls.UserUrls.queryUserMessageUrl)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("type", messageType)
                .build()
                .execute(callback);
    }

    @Override
    public void markAsRead(String messageId, BasePresenter<MessageContract.MessageView>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.UserUrls.setIsReadUrl)
                .addParams("messageId", messageId)
                .build()
                .execute(callback);
    }
}
