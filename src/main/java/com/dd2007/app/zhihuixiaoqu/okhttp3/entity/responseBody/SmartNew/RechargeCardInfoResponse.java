package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew;

public class RechargeCardInfoResponse {
    private boolean state;
    private RechargeCardInfoBean data;

    public boolean isState() {
        return state;
    }

    public RechargeCardInfoBean getData() {
        return data;
    }
}
