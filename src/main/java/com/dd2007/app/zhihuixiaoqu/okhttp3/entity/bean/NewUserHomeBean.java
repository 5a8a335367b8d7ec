package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;

/**
 * A reply (state, msg) carrying one house with its members.
 */
public class NewUserHomeBean extends JsonUtils {
    private String code;
    private HomeBean data;

    public String getCode() {
        return code;
    }

    public HomeBean getData() {
        return data;
    }
}
