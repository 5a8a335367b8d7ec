package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

public class AliPayResultBean {
    private boolean state;
    private String msg;
    private String data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
