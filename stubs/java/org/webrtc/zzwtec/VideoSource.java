/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * VideoSource, made by PeerConnectionFactory.createVideoSource.
 */
package org.webrtc.zzwtec;

public class VideoSource extends MediaSource {
}
