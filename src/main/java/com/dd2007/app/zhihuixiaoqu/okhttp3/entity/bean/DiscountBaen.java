package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean;

import java.util.List;

public class DiscountBaen {
    private boolean state;
    private String msg;
    private List<PreferentialListBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<PreferentialListBean> getData() {
        return data;
    }
}
