/*
 * Stand-in for the vendor-renamed libwebrtc (org.webrtc.zzwtec, WebRTC Android API of the M6x/M7x line):
 * AudioSource, made by PeerConnectionFactory.createAudioSource.
 */
package org.webrtc.zzwtec;

public class AudioSource extends MediaSource {
}
