package com.dd2007.app.zhihuixiaoqu.tools.bluetooth;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.inuker.bluetooth.library.a_2;

public class BluetoothClientHolder {

    /**
     * volatile so the double-checked lock below never hands out a partly built instance.
     */
    private static volatile a_2 client = null;

    /**
     * 获取蓝牙客户端实例
     * @return a_2 实例对象
     */
    public static  a_2 getClient() {
        if (client == null) {
            synchronized (BluetoothClientHolder.class) {
                // Second check inside the lock keeps two racing threads from each creating a
                // client.
                if (client == null) {
                    client = new a_2(BaseApplication.getContext());
                }
            }
        }
        return client;
    }
}
