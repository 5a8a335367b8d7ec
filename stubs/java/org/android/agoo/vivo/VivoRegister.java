/*
 * Stand-in for the Umeng/agoo vivo push channel (org.android.agoo.vivo.VivoRegister), written
 * from the app's calls (register(application) on vivo devices). The channel needs vivo's push
 * service; the stand-in registers nothing.
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
