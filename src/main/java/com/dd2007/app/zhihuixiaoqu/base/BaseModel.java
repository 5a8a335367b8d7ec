package com.dd2007.app.zhihuixiaoqu.base;

/**
 * 描述：M层的基类，请求由RequestHelper构造，tag为页面的simpleName，页面销毁时按tag取消请求
 */
public class BaseModel extends RequestHelper {

    public BaseModel(String tag) {
        super(tag);
    }
}
