package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class DataStringListBean {
    private boolean state;
    private String msg;
    private List<String> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
