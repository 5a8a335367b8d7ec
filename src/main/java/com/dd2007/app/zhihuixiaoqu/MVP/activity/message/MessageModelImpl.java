/*
 * Empty model for the message screen; it adds no methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.message;

public class MessageModelImpl implements MessageContract.MessageModel{
}
