/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer), written from the app's calls
 * (initialize(context) at start-up). The app shows no Baidu map, and there is no map engine to
 * set up here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
