package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventRechargeRefresh {
    private boolean state;

    public EventRechargeRefresh(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
