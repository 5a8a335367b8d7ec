// Stand-in for Tencent Bugly (crash reporting + upgrade, crashreport_upgrade 1.3.x), written from the
// app's one call. The served AAR's classes are class-file version 51 without stack map frames (built
// for Android's dx), so the JVM that hosts Robolectric refuses to load them; a crash-report service is
// not rebuilt here: init only records that it was asked for.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }
}
