package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventBusWxpayState {
    private boolean success;
    private String state;

    public EventBusWxpayState(boolean success, String state) {
        this.success = success;
        this.state = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getState() {
        return state;
    }
}
