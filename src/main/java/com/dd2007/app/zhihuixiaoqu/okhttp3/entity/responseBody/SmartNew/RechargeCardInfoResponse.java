package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

public class RechargeCardInfoResponse {
    private boolean state;
    private String msg;
    private RechargeCardInfoBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public RechargeCardInfoBean getData() {
        return data;
    }
}
