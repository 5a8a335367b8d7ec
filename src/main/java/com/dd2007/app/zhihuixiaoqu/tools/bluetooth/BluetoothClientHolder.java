/*
 * Hands out one BluetoothClient shared by the whole app, built lazily from the application context
 * on the first getClient call.
 */
package com.dd2007.app.zhihuixiaoqu.tools.bluetooth;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.inuker.bluetooth.library.BluetoothClient;

public class BluetoothClientHolder {

    /**
     * volatile, so a thread that skips the lock still sees a fully built client.
     */
    private static volatile BluetoothClient client = null;

    /**
     * 获取蓝牙客户端实例
     * @return BluetoothClient 实例对象
     */
    public static  BluetoothClient getClient() {
        if (client == null) {
            synchronized (BluetoothClientHolder.class) {
                // Checked again inside the lock so two racing threads build only one client.
                if (client == null) {
                    client = new BluetoothClient(BaseApplication.getContext());
                }
            }
        }
        return client;
    }
}
