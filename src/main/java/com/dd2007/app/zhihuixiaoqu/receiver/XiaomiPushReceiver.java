/*
 * Handles the Xiaomi push SDK's command results after the parent class has run. For a successful
 * register command it takes the first command argument as the registration ID, logs it and saves
 * it as the push token.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.Context;

import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.List;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

public class XiaomiPushReceiver extends MiPushBroadcastReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String mRegId = null;
        // Arguments are read by position; a null or too short list leaves the value null instead
        // of throwing.
        if (arguments != null && arguments.size() > 0) {
            mRegId = arguments.get(0);
        }
        String mRegStatus = null;
        if (arguments != null && arguments.size() > 1) {
            mRegStatus = arguments.get(1);
        }
        if ("register".equals(command)) {
            // A result code of 0 marks success; any other code leaves the stored token as it was.
            if (miPushCommandMessage.getResultCode() == 0L) {
                Logger.infoWithTag("PushReceiver", "xiaomi mRegId:" + mRegId);
                SpHelper.setPushToken(mRegId);
            }
        }
    }
}
