// Stand-in for Umeng analytics (com.umeng.umsdk:analytics 8.0.0), written from the app's calls. The
// served jar runs on Umeng's common SDK, which the JVM can't load (see UMConfigure); events and error
// reports are a vendor service and go nowhere here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, String error) {
    }
}
