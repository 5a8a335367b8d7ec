/*
 * Receives the push token from the Huawei push SDK, lets the parent class handle it first, then
 * logs it and saves it through SpHelper as the app's push token.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.Context;

import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String s) {
        super.onToken(context, s);
        Logger.infoWithTag("PushReceiver", "HuaWei onToken:" + s);
        SpHelper.setPushToken(s);
    }
}
