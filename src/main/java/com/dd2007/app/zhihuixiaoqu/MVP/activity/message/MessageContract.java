/*
 * Declares the empty view and model interfaces that link the message screen's presenter to its
 * activity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.message;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class MessageContract {

    public interface MessageView extends BaseView{

    }

    public interface MessageModel{

    }
}
