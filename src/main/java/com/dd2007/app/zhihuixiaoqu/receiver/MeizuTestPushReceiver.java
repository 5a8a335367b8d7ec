/*
 * Receives the registration ID from the Meizu push channel, lets the parent class handle it first,
 * then logs it and saves it through SpHelper as the push token.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.Context;

import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestPushReceiver extends MeizuPushReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Logger.infoWithTag("PushReceiver", "Meizu onToken:" + s);
        SpHelper.setPushToken(s);
    }
}
