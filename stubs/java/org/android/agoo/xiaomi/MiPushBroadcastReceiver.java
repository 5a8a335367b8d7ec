/*
 * Stand-in for the Umeng/agoo Xiaomi push channel (org.android.agoo.xiaomi.MiPushBroadcastReceiver),
 * written from the app's calls (XiaomiPushReceiver extends it and overrides
 * onReceiveRegisterResult, calling super). The MIUI push service that sends its broadcasts is not
 * here, so received broadcasts carry nothing to hand on.
 */
package org.android.agoo.xiaomi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

public class MiPushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
