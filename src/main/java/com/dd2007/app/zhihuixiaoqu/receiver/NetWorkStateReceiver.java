/*
 * Turns each connectivity broadcast into a NetWorkState event on the default EventBus, carrying
 * true only when an active network exists and reports itself available.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.NetWorkState;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    //当网络改变时候调用的方法
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        //判断网络是否已连接
        if (networkInfo != null && networkInfo.isAvailable()) {
            // Inside this branch isAvailable() has already returned true, so the event carries
            // true; the else branch covers both no active network and an unavailable one.
            EventBus.getDefault().post(new NetWorkState(networkInfo.isAvailable()));
        } else {
            EventBus.getDefault().post(new NetWorkState(false));

        }

    }
}
