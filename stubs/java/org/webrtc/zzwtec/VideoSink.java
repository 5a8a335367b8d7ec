/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * VideoSink, written from the app's calls (the app's sink proxy forwards frames to renderers).
 */
package org.webrtc.zzwtec;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
