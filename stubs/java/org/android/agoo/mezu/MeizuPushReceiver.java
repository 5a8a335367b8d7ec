/*
 * Stand-in for the Umeng/agoo Meizu push channel (org.android.agoo.mezu.MeizuPushReceiver),
 * written from the app's calls (MeizuTestPushReceiver extends it and overrides onRegister,
 * calling super). Flyme's push service that sends its broadcasts is not here.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String pushId) {
    }
}
