package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

public class MyKayShareInfoResponse {
    private boolean state;
    private String msg;
    private MyKayShareInfoBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public MyKayShareInfoBean getData() {
        return data;
    }
}
