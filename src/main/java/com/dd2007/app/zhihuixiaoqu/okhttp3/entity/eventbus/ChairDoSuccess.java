package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class ChairDoSuccess {
    private boolean success;
    private String message;

    public ChairDoSuccess(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }
}
