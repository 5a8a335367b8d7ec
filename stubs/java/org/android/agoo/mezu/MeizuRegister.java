/*
 * Stand-in for the Umeng/agoo Meizu push channel (org.android.agoo.mezu.MeizuRegister), written
 * from the app's calls (register(context, appId, appKey) on Meizu devices). The channel needs
 * Flyme's push service; the stand-in registers nothing and no token arrives.
 */
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    public static void register(Context context, String meizuAppId, String meizuAppKey) {
    }
}
