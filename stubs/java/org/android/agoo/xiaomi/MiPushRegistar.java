/*
 * Stand-in for the Umeng/agoo Xiaomi push channel (org.android.agoo.xiaomi.MiPushRegistar),
 * written from the app's calls (register(context, appId, appKey) on Xiaomi devices). The channel
 * needs the MIUI push service; the stand-in registers nothing and no result arrives.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}
