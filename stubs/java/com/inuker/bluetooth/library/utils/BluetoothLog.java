/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.utils.BluetoothLog), written from the app's calls
 * (BluetoothLog.w(message)); messages go to android Log.
 */
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {

    private static final String TAG = "BluetoothKit";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
