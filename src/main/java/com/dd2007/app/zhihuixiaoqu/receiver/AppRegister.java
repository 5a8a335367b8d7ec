/*
 * On each broadcast it receives, creates a WeChat API handle with no explicit app ID and registers
 * the app ID held in the Wechat_APPID string resource.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dd2007.app.zhihuixiaoqu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(context.getResources().getString(R.string.Wechat_APPID));
    }
}
