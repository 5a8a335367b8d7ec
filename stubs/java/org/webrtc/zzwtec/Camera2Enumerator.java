/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * Camera2Enumerator, written from the app's calls (isSupported(context), new
 * Camera2Enumerator(context)). Camera capture is a device service this stand-in does not
 * provide: Camera2 is reported unsupported and no cameras are listed.
 */
package org.webrtc.zzwtec;

import android.content.Context;

public class Camera2Enumerator implements CameraEnumerator {

    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[0];
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return null;
    }
}
