package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

/**
 * A reply (state, msg) whose data is a plain string.
 */
public class DataStringBean extends JsonUtils {
    private String data;

    public String getData() {
        return data;
    }
}
