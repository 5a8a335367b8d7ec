/*
 * Stand-in for the Umeng/agoo OPPO push channel (org.android.agoo.oppo.OppoRegister), written
 * from the app's calls (register(context, appKey, appSecret) on OPPO devices). The channel needs
 * ColorOS's push service; the stand-in registers nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
