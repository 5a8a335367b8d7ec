/*
 * Stand-in for the Baidu RTC SDK (com.baidu.rtc.BaiduRtcRoom), written from the app's calls
 * (initWithAppID, setBaiduRtcRoomDelegate, setLocalDisplay, setRemoteDisplay, setParamSettings,
 * loginRtcRoomWithRoomName, queryUserListOfRoom, muteMicphone, switchLoundSpeaker,
 * logoutRtcRoom, destroy; the delegate's six callbacks). Real-time audio/video is a vendor
 * service this stand-in does not provide: a login is answered on the main thread with room event
 * 102 (login failed, as the app reads it), and the room never lists any publisher.
 */
package com.baidu.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

public class BaiduRtcRoom {

    private static final int RTC_ROOM_EVENT_LOGIN_ERROR = 102;

    public interface BaiduRtcRoomDelegate {
        void onRoomEventUpdate(int roomEvents, long data, String extraInfo);

        void onPeerConnectStateUpdate(int connectState);

        void onStreamInfoUpdate(String[] streamIds);

        void onEngineStatisticsInfo(int quality);

        void onErrorInfoUpdate(int errorInfo);

        void onRoomDataMessage(ByteBuffer data);
    }

    public static class RtcRoomUserInfo {
        public long userId;
        public String userName;
    }

    public static class RtcRoomUserListInfo {
        public RtcRoomUserInfo[] Publishers = new RtcRoomUserInfo[0];
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaiduRtcRoomDelegate delegate;
    private RTCVideoView localDisplay;
    private RTCVideoView remoteDisplay;
    private RtcParameterSettings paramSettings;
    private boolean micMuted;
    private boolean loudSpeaker;
    private boolean destroyed;

    private BaiduRtcRoom() {
    }

    public static BaiduRtcRoom initWithAppID(Context context, String appId, String token) {
        return new BaiduRtcRoom();
    }

    public void setBaiduRtcRoomDelegate(BaiduRtcRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void setLocalDisplay(RTCVideoView view) {
        this.localDisplay = view;
    }

    public void setRemoteDisplay(RTCVideoView view) {
        this.remoteDisplay = view;
    }

    public void setParamSettings(RtcParameterSettings paramSettings, RtcParameterSettings.RtcParamSettingType type) {
        this.paramSettings = paramSettings;
    }

    /**
     * No RTC service: the delegate gets the login-failed event.
     */
    public boolean loginRtcRoomWithRoomName(final String roomName, long userId, String displayName,
                                            boolean autoPublish, boolean autoSubscribe) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaiduRtcRoomDelegate current = delegate;
                if (current != null && !destroyed) {
                    current.onRoomEventUpdate(RTC_ROOM_EVENT_LOGIN_ERROR, 0, roomName);
                }
            }
        });
        return false;
    }

    public RtcRoomUserListInfo queryUserListOfRoom() {
        return new RtcRoomUserListInfo();
    }

    public void muteMicphone(boolean mute) {
        this.micMuted = mute;
    }

    public void switchLoundSpeaker() {
        loudSpeaker = !loudSpeaker;
    }

    public boolean logoutRtcRoom() {
        return true;
    }

    public void destroy() {
        destroyed = true;
        delegate = null;
        localDisplay = null;
        remoteDisplay = null;
    }
}
