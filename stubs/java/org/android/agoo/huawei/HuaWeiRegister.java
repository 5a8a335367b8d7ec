/*
 * Stand-in for the Umeng/agoo Huawei push channel (org.android.agoo.huawei.HuaWeiRegister),
 * written from the app's calls (register(application) on Huawei devices). The channel needs HMS
 * on the device; the stand-in registers nothing and no token arrives.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
