/*
 * Stand-in for the ChinaUMS UnifyPay plug-in (com.chinaums.pppay.unify.UnifyPayPlugin), written
 * from the app's calls (getInstance(context).setListener(listener), sendPayRequest(request)).
 * Payment runs through the WeChat/Alipay apps, which this stand-in does not reach: every request
 * is answered not paid (code "1000", cancelled) on the main thread. Nothing here reports "0000".
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static final String CODE_CANCELLED = "1000";

    private static UnifyPayPlugin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UnifyPayListener current = listener;
                if (current != null) {
                    current.onResult(CODE_CANCELLED, "支付取消");
                }
            }
        });
    }
}
