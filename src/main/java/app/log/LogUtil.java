package app.log;

import android.util.Log;

import garleno.signaling.AppConfig;

/**
 * 日志工具
 */

public class LogUtil {
    // 信息日志
    public static void info(String tag, String msg) {
        // Every level is gated on AppConfig.debug; with it false, nothing from this class reaches
        // logcat.
        if (AppConfig.debug)
            Log.i(tag, msg);
    }

    // 错误日志
    public static void error(String tag, String msg) {
        if (AppConfig.debug)
            Log.e(tag, msg);
    }

    // 调试日志
    public static void debug(String tag, String msg) {
        if (AppConfig.debug)
            Log.d(tag, msg);
    }

    // 警告日志
    public static void warning(String tag, String msg) {
        if (AppConfig.debug)
            Log.w(tag, msg);
    }
}
