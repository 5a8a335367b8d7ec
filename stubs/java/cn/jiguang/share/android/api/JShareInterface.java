/*
 * Stand-in for JiGuang JShare (cn.jiguang.share.android.api.JShareInterface), written from the
 * app's calls (init, setDebugMode, share(platformName, params, listener)). Sharing goes through
 * the WeChat/QQ apps, which this stand-in does not reach: share() reports onError with code
 * 40009 (no client installed, as the app's onError reads it) on the main thread.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {

    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private static volatile boolean debugMode;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void share(final String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                        new IllegalStateException(platformName + " client is not installed"));
            }
        });
    }
}
