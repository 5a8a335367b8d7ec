/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * Camera1Enumerator, written from the app's calls (new Camera1Enumerator(captureToTexture)).
 * Camera capture is a device service this stand-in does not provide: it lists no cameras, so the
 * app creates no capturer.
 */
package org.webrtc.zzwtec;

public class Camera1Enumerator implements CameraEnumerator {

    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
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
