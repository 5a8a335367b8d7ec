package com.dd2007.app.zhihuixiaoqu.base;

/**
 * 接口返回数据的公共结构(state, msg)，解析用JsonUtil的静态方法，如
 * JsonUtils.parseToT(response, JsonUtils.class)
 */
public class JsonUtils extends JsonUtil {

    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
