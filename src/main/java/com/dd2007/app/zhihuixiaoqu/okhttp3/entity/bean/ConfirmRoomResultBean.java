package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class ConfirmRoomResultBean {
    private boolean state;
    private String msg;
    private String extend;
    private List<HomeBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtend() {
        return extend;
    }

    public List<HomeBean> getData() {
        return data;
    }
}
