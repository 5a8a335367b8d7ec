package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventSetPassword {
    private boolean state;

    public EventSetPassword(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
