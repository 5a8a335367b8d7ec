// Stand-in for Umeng's common SDK (com.umeng.umsdk:common 2.0.0), written from the app's one call. The
// served jar's classes are class-file version 51 without stack map frames (built for Android's dx), so
// the JVM that hosts Robolectric refuses to load them; the analytics service is not rebuilt here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
