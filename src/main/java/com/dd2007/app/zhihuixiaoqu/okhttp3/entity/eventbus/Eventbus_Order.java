package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class Eventbus_Order {
    private boolean success;
    private int type;

    public Eventbus_Order(boolean success, int type) {
        this.success = success;
        this.type = type;
    }
}
