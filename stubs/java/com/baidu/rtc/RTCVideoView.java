/*
 * Stand-in for the Baidu RTC SDK (com.baidu.rtc.RTCVideoView), written from the app's calls
 * (a view in the call layout handed to BaiduRtcRoom.setLocalDisplay/setRemoteDisplay). No video
 * engine runs here, so nothing is drawn into it.
 */
package com.baidu.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RTCVideoView extends SurfaceView {

    public RTCVideoView(Context context) {
        super(context);
    }

    public RTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
