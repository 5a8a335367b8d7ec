/*
 * Stand-in for the Huawei HMS push SDK 2.x (com.huawei.hms.support.api.push.PushReceiver), written
 * from the app's calls (HuaweiPushReceiver extends it and overrides onToken(context, token)). The
 * HMS service that sends its broadcasts is not here, so no token arrives.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token) {
    }
}
