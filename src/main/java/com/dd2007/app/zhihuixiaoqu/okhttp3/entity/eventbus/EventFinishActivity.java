package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventFinishActivity {
    private boolean finish;

    public EventFinishActivity(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
