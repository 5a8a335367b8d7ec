/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * Logging, written from the app's calls (Logging.d(tag, message)); messages go to android Log.
 */
package org.webrtc.zzwtec;

import android.util.Log;

public class Logging {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
