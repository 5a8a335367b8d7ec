package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class SuggestionBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
