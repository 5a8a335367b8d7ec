package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventBus_Success {
    private boolean success;

    public EventBus_Success(boolean success) {
        this.success = success;
    }
}
