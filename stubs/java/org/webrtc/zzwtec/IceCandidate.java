/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * IceCandidate, written from the app's calls (new IceCandidate(sdpMid, sdpMLineIndex, sdp);
 * fields sdpMid, sdpMLineIndex, sdp).
 */
package org.webrtc.zzwtec;

public class IceCandidate {

    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
