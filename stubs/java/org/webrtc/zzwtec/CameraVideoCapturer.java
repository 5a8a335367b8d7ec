/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * CameraVideoCapturer, written from the app's calls (the type returned by
 * CameraEnumerator.createCapturer).
 */
package org.webrtc.zzwtec;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }
}
