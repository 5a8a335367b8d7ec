/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * VideoFrame, written from the app's calls (frames passed through VideoSink.onFrame). No media
 * engine runs here, so no frames are produced.
 */
package org.webrtc.zzwtec;

public class VideoFrame {

    private final int rotation;
    private final long timestampNs;

    public VideoFrame(int rotation, long timestampNs) {
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
