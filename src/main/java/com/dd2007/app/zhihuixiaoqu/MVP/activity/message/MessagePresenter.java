/*
 * Presenter for the message screen; it only holds a model instance and adds no behaviour.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView>{

    private MessageContract.MessageModel model = new MessageModelImpl();

}
