package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

/**
 * Posted by NetWorkStateReceiver when the network changes.
 */
public class NetWorkState {
    private boolean connected;

    public NetWorkState(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
