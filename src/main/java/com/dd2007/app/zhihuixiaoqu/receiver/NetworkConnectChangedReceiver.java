/*
 * Logs connectivity changes without changing any state. When an active network is available it
 * also logs how far the timestamp SpHelper keeps for the token lies from now; otherwise it logs
 * only that the network is unavailable.
 */
package com.dd2007.app.zhihuixiaoqu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

/**
 * description：网络状态监听广播
 */

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = con.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            // Passing TimeConstants.MIN makes the span a count of whole minutes rather than
            // milliseconds; the value is only written to the log.
            long timeSpanByNow = TimeUtils.getTimeSpanByNow(SpHelper.getTokenTimestamp(), TimeConstants.MIN);
            Logger.infoWithTag("NetworkConnectChangedReceiver1234", "onReceive: 当前网络:" + activeNetworkInfo.isAvailable() + " MSEC:" + timeSpanByNow);
        } else {
            Logger.infoWithTag("NetworkConnectChangedReceiver1234", "onReceive: 当前网络 false");
        }
    }
}
