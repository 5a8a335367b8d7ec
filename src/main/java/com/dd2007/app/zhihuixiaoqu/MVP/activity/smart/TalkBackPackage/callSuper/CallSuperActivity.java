/*
 * Runs an incoming audio intercom call in which a main-thread Handler drives ringing, timeouts,
 * the call clock and teardown through delayed message codes. initView shows the caller, asks for
 * the microphone permission and calls initRtcRoom, which starts the vibration loop, the 30-second
 * cutoff and the looping ringtone, and creates the room object. Accepting cancels the ring and the
 * cutoff, arms a 3-second limit and logs into the room through joinRoom. The room's event callback
 * then posts messages that either start the call clock or close the screen. The presenter is told
 * of accept, reject and door opening.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.rtc.BaiduRtcRoom;
import com.baidu.rtc.RTCVideoView;
import com.baidu.rtc.RtcParameterSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;
import com.dd2007.app.zhihuixiaoqu.view.dialog.OpenDoorHintDialog;

import java.nio.ByteBuffer;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the room's delegate, the presenter's view, the dialog callback and the permission
 * callback, so all four feed the same handler and room field.
 */
public class CallSuperActivity extends BaseActivity implements BaiduRtcRoom.BaiduRtcRoomDelegate, TalkBackContract.View
        , OpenDoorHintDialog.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * Set in initRtcRoom and may be null if creation fails; most uses check for null, and each
     * teardown path logs out, destroys it, then finishes.
     */
    protected BaiduRtcRoom rtcRoom;

    @BindView(R.id.remote_rtc_video_view)
    RTCVideoView remotelayout;
    @BindView(R.id.local_rtc_video_view)
    RTCVideoView locallayout;
    @BindView(R.id.callTimeTv)
    TextView callTimeTv;
    /**
     * Set when the call connects; each 1004 tick shows the time elapsed since this value.
     */
    long callStartTime;
    @BindView(R.id.tv_talkback_name)
    TextView tvTalkbackName;
    @BindView(R.id.iv_micmute)
    ImageView ivMicmute;
    @BindView(R.id.tv_micmute)
    TextView tvMicmute;
    @BindView(R.id.ll_micmute)
    LinearLayout llMicmute;
    @BindView(R.id.ll_accept_call)
    LinearLayout llAcceptCall;
    @BindView(R.id.iv_speakerphone)
    ImageView ivSpeakerphone;
    @BindView(R.id.tv_speakerphone)
    TextView tvSpeakerphone;
    @BindView(R.id.ll_speakerphone)
    LinearLayout llSpeakerphone;
    @BindView(R.id.iv_remoteRender)
    ImageView ivRemoteRender;
    private MediaPlayer mediaPlayer;

    /**
     * Holds size and bit rate in one string; joinRoom reads the kbps suffix, so this value gives a
     * VideoMaxkbps of 1000.
     */
    String videoResolution = "640x480-1000kbps";

    /**
     * These defaults stay in use only when the intent carries no rtcToken extra; otherwise
     * onCreate overwrites each of them.
     */
    private String recordId = "";
    private String deviceName = "";
    private String filePath = "";
    private String rtcAppId = "YOUR_RTC_APP_ID";
    private String rtcRoomName = "2222";
    private String rtcToken = "";
    private String deviceId = "";
    /**
     * Stays 1 when no token extra is given; onCreate sets 1000 when the rtcUserId extra is missing
     * or not a number.
     */
    private int rtcUserId = 1;

    /**
     * Only the microphone is requested, which matches joinRoom turning video and data off.
     */
    private String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity, the
     * main thread, and each case may touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted after a successful room login; it cancels the 3-second accept limit and
                // swaps the accept button and caller image for the speaker and mute controls.
                case 1001:
                    handler.removeMessages(1007);
                    llAcceptCall.setVisibility(View.GONE);
                    ivRemoteRender.setVisibility(View.GONE);
                    llSpeakerphone.setVisibility(View.VISIBLE);
                    llMicmute.setVisibility(View.VISIBLE);
                    // More than one publisher means the other side is in the room too; only then
                    // is the accept reported and the one-second clock and 60-second prompt
                    // started, otherwise the call ends.
                    if (rtcRoom.queryUserListOfRoom().Publishers.length > 1) {
                        ((TalkBackPresenter) presenter).acceptCall(recordId);
                        callStartTime = System.currentTimeMillis();
                        handler.sendEmptyMessageDelayed(1004, 1000);
                        handler.sendEmptyMessageDelayed(1006, 1000 * 60);
                    } else {
                        showErrorToast("对方未接通");
                        if (rtcRoom != null) {
                            rtcRoom.logoutRtcRoom();
                            rtcRoom.destroy();
                        }
                        finish();
                    }

                    break;
                // Posted by the room callback on login timeout, login failure, disconnect or a
                // user leaving.
                case 1003:
                    showErrorToast("对方已挂断");
                    if (rtcRoom != null) {
                        rtcRoom.logoutRtcRoom();
                        rtcRoom.destroy();
                    }
                    finish();
                    break;
                // Re-posts itself every second; the text is recomputed from callStartTime rather
                // than counted, so late ticks do not make the shown time drift.
                case 1004:
                    String formattedTime = formatCallDuration(callStartTime);
                    callTimeTv.setText(formattedTime);
                    handler.sendEmptyMessageDelayed(1004, 1000);// 每1秒钟更新一次 顺便校准时间
                    break;
                // Vibrates for one second every two seconds, starting in initRtcRoom, until accept
                // removes it or onDestroy clears the queue.
                case 1005:
                    vibrate();
                    handler.sendEmptyMessageDelayed(1005, 2000);// 每2秒钟震动一次
                    break;
                // Every 60 seconds of call it shows a dialog; confirm reaches onConfirm and ends
                // the call, cancel does nothing, and the next prompt is queued either way.
                case 1006:
                    new OpenDoorHintDialog
                            .Builder(CallSuperActivity.this)
                            .setContent("即将关闭通话，点击确定继续通话")
                            .setType(OpenDoor.SELECT_TYPE)
                            .setCallback(CallSuperActivity.this)
                            .setConfirmText("取消")
                            .setCancelText("确定")
                            .create().show();
                    handler.sendEmptyMessageDelayed(1006, 1000 * 60);
                    break;
                // Queued 3 seconds after accept; it fires only if case 1001 has not removed it, so
                // a room login slower than 3 seconds ends the call.
                case 1007:
                    showErrorToast("对方已接通");
                    if (rtcRoom != null) {
                        rtcRoom.logoutRtcRoom();
                        rtcRoom.destroy();
                    }
                    finish();
                    break;
                // The 30-second cutoff armed in initRtcRoom; accepting removes it.
                case 1008:
                    showErrorToast("通话未接通");
                    if (rtcRoom != null) {
                        rtcRoom.logoutRtcRoom();
                        rtcRoom.destroy();
                    }
                    finish();
                    break;
            }
        }
    };
    /**
     * Set on accept; hangup sends a reject to the presenter only while this is false.
     */
    private boolean callAccepted = false;
    /**
     * Together with micEnabled, tracks what the buttons display; each click flips the flag along
     * with the matching room call.
     */
    private boolean speakerEnabled = true;
    private boolean micEnabled = true;


    @Override
    protected BasePresenter createPresenter() {
        // Goes through buildPresenter so a subclass can supply its own presenter; the casts
        // elsewhere require it to be a TalkBackPresenter.
        return buildPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen; the added flags wake the screen and show the call over the lock screen
        // while keeping it on.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        // Intent中传入的数据recordId、deviceName、filePath、rtcToken、rtcAppId、rtcRoomName、deviceId、rtcUserId
        if (getIntent().hasExtra("rtcToken")) {
            // The token extra is the only sign that call data was passed; without it every field
            // keeps its default.
            recordId = getIntent().getStringExtra("recordId");
            deviceName = getIntent().getStringExtra("deviceName");
            filePath = getIntent().getStringExtra("filePath");
            rtcToken = getIntent().getStringExtra("rtcToken");
            rtcAppId = getIntent().getStringExtra("rtcAppId");
            rtcRoomName = getIntent().getStringExtra("rtcRoomName");
            deviceId = getIntent().getStringExtra("deviceId");
            String rtcUid = getIntent().getStringExtra("rtcUserId");
            // Integer.valueOf throws on null as well as on text, so a missing id or "abc" both
            // give 1000, while "42" gives 42.
            try {
                rtcUserId = Integer.valueOf(rtcUid);
            } catch (Exception e) {
                rtcUserId = 1000;
            }
            Logger.info("超级屏------"
                    + "recordId：" + recordId
                    + " deviceName：" + deviceName
                    + " filePath：" + filePath
                    + " rtcAppId：" + rtcAppId
                    + " rtcRoomName：" + rtcRoomName
                    + " deviceId：" + deviceId
                    + " rtcUserId：" + rtcUserId);
        }
        setContentLayout(R.layout.activity_call_super);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending timeouts and delayed runnables are removed first, so none fires after destroy.
        // stopRingtone then stops the ringtone.
        handler.removeCallbacksAndMessages(null);
        stopRingtone();
        if (rtcRoom != null) {
            rtcRoom.destroy();
        }
        super.onDestroy();
    }

    /**
     * Overridable factory; createPresenter returns whatever it builds.
     */
    protected TalkBackPresenter buildPresenter() {
        return new TalkBackPresenter(simpleName);
    }

    @Override
    protected void initView() {
        // Caller name and picture are filled in only when call data arrived; Glide shows
        // talkback_bg while loading and when filePath fails.
        setTopBarHidden(true);
        //显示信息
        if (!TextUtils.isEmpty(rtcToken)) {
            tvTalkbackName.setText("" + deviceName);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.talkback_bg);
            options.placeholder(R.mipmap.talkback_bg);
            Glide.with(this).load(filePath).apply(options).into(ivRemoteRender);
        }
        //获取权限相关
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(
                    this,
                    getResources().getString(R.string.guide_perms),
                    10001, permissions);
        }
        //初始化百度sdk
        initRtcRoom();
    }

    /**
     * 初始化音视频对象
     */
    protected void initRtcRoom() {
        // Vibration starts at once and the 30-second cutoff is armed; the accept click cancels
        // both.
        handler.sendEmptyMessage(1005);
        handler.sendEmptyMessageDelayed(1008, 1000 * 30);// 30s未接通，自动退出通话
        startCallSound(this.getContext());
        // The room is only created here. It is joined in joinRoom after accept. If creation returns
        // null, no delegate is set and later null-guarded calls do nothing.
        rtcRoom = BaiduRtcRoom.initWithAppID(this, rtcAppId, rtcToken);
        if (rtcRoom != null) {
            rtcRoom.setBaiduRtcRoomDelegate(this);
            rtcRoom.setLocalDisplay(locallayout);
            rtcRoom.setRemoteDisplay(remotelayout);
        }
    }

    /**
     * Called only from the accept click, after initRtcRoom has made rtcRoom; the login result
     * arrives through onRoomEventUpdate.
     */
    protected void joinRoom() {
        Logger.info("超级屏------" + "DoLogin");

        RtcParameterSettings paramSettings = RtcParameterSettings.getDefaultSettings();
        paramSettings.VideoResolution = videoResolution;
        // Maps the kbps suffix to VideoMaxkbps, e.g. "640x480-1000kbps" gives 1000, and a string
        // with none of these suffixes also gives 1000.
        if (videoResolution.contains("1000kbps")) {
            paramSettings.VideoMaxkbps = 1000;
        } else if (videoResolution.contains("1500kbps")) {
            paramSettings.VideoMaxkbps = 1500;
        } else if (videoResolution.contains("2000kbps")) {
            paramSettings.VideoMaxkbps = 2000;
        } else if (videoResolution.contains("3000kbps")) {
            paramSettings.VideoMaxkbps = 3000;
        } else if (videoResolution.contains("5000kbps")) {
            paramSettings.VideoMaxkbps = 5000;
        } else if (videoResolution.contains("12000kbps")) {
            paramSettings.VideoMaxkbps = 12000;
        } else if (videoResolution.contains("40000kbps")) {
            paramSettings.VideoMaxkbps = 40000;
        } else {
            paramSettings.VideoMaxkbps = 1000;
        }
        // Audio-only call: no data channel and no video are sent.
        paramSettings.HasData = false;
        paramSettings.HasVideo = false;
        // Devices matched by manufacturer or model get 16 kHz stereo audio; all others keep the
        // default audio settings.
        if (Build.MANUFACTURER.contains("Ainemo") ||
                Build.MODEL.contains("NV6001") ||
                Build.MODEL.contains("NV6101") ||
                Build.MODEL.contains("NV2001") ||
                Build.MODEL.contains("NV5001")) {
            paramSettings.AudioFrequency = 16000;
            paramSettings.AudioChannel = 2;
        }

        rtcRoom.setParamSettings(paramSettings, RtcParameterSettings.RtcParamSettingType.RTC_PARAM_SETTINGS_ALL);
        // userBean is dereferenced without a check, so a logged-in user is required before
        // accepting.
        UserBean userBean = BaseApplication.getUser();
        rtcRoom.loginRtcRoomWithRoomName(rtcRoomName, rtcUserId, userBean.getUserName(), false, true);
    }

    /**
     * One click handler for all five buttons; the binding class routes each through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_micmute, R.id.ll_accept_call, R.id.ll_speakerphone, R.id.ll_hangup_call, R.id.ll_open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_btn://开门
                ((TalkBackPresenter) presenter).openDoor(deviceId, recordId);
                break;
            // Moves from ringing to connecting: vibration and the 30-second cutoff are removed, a
            // 3-second limit is armed and the ringtone stops. The button is disabled only when a
            // room exists, so a second tap cannot log in twice.
            case R.id.ll_accept_call://接听
                callAccepted = true;
                handler.removeMessages(1005);
                handler.removeMessages(1008);
                handler.sendEmptyMessageDelayed(1007, 3000);
                stopRingtone();
                if (rtcRoom != null) {
                    llAcceptCall.setEnabled(false);
                    callTimeTv.setText("呼叫中...");
                    joinRoom();
                }
                break;
            case R.id.ll_hangup_call://挂断
                // Only a hangup before accepting rejects the call.
                if (!callAccepted) {
                    ((TalkBackPresenter) presenter).rejectCall(recordId);
                }
                stopRingtone();
                if (rtcRoom != null) {
                    rtcRoom.logoutRtcRoom();
                    rtcRoom.destroy();
                }
                finish();
                break;
            // Text and icon are chosen from the state before the flip, so they show what the next
            // tap does; the room only offers a toggle, so speakerEnabled must stay in step with
            // it.
            case R.id.ll_speakerphone://扬声器
                if (rtcRoom != null) {
                    tvSpeakerphone.setText(speakerEnabled ? "打开" : "关闭");
                    ivSpeakerphone.setImageDrawable(getResources().getDrawable(speakerEnabled ? R.mipmap.talkback_speakerphone_close : R.mipmap.talkback_speakerphone_open));
                    speakerEnabled = !speakerEnabled;
                    rtcRoom.switchLoundSpeaker();
                }
                break;
            // muteMicphone receives true while the mic is on, so the first tap mutes; the flag
            // flips after the call.
            case R.id.ll_micmute://静音
                if (rtcRoom != null) {
                    tvMicmute.setText(micEnabled ? "打开" : "关闭");
                    ivMicmute.setImageDrawable(getResources().getDrawable(micEnabled ? R.mipmap.talkback_micmute_close : R.mipmap.talkback_micmute_open));
                    rtcRoom.muteMicphone(micEnabled);
                    micEnabled = !micEnabled;
                }
                break;
        }
    }

    /**
     * 开始播放铃声
     */
    public void startCallSound(Context ctx) {
        // The ringtone loops until stopRingtone stops and releases it. The ctx argument is not used.
        mediaPlayer = MediaPlayer.create(this, R.raw.call_sound);//重新加载音乐文件
        mediaPlayer.setLooping(true);//音乐循环播放
        mediaPlayer.start();//开始播放音乐
    }

    /**
     * 停止铃声
     */
    public void stopRingtone() {
        // The null check lets stopRingtone run several times (accept, hangup, destroy). Every call
        // after the first does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();// 记得释放资源
            mediaPlayer = null;
        }
    }

    /**
     * One 1000 ms vibration; message 1005 repeats it.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        assert vibrator != null;
        vibrator.vibrate(1000);
    }

    /**
     * 格式化通话时间
     */
    public static String formatCallDuration(long startTimeMillis) {
        // Splits elapsed time into whole minutes and leftover seconds, each padded to two digits;
        // e.g. 125000 ms gives 02:05. Minutes never roll into hours, so 3725000 ms gives 62:05.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        StringBuilder durationBuilder = new StringBuilder();
        long minutes = elapsedMillis / (60 * 1000);
        if (minutes < 10) {
            durationBuilder.append("0");
        }
        durationBuilder.append(minutes).append(":");
        long seconds = (elapsedMillis % (60 * 1000)) / 1000;
        if (seconds < 10) {
            durationBuilder.append("0");
        }
        durationBuilder.append(seconds);
        return durationBuilder.toString();
    }

    @Override
    public void onRoomEventUpdate(int event, long extraInfo, String roomName) {
        // The body runs on the UI thread through runOnUiThread, so the room calls and handler
        // messages happen there.
        runOnUiThread(() -> {
            String eventString = "";
            switch (event) {
                case 100:// 成功进入房间
                    eventString = "登录房间成功";
                    // On login success the mic is unmuted and the speaker toggled, then case 1001
                    // checks whether the other side is present.
                    rtcRoom.muteMicphone(false);
                    rtcRoom.switchLoundSpeaker();
                    handler.sendEmptyMessage(1001);
                    break;
                case 101:// 超时
                    eventString = "登录房间超时";
                    handler.sendEmptyMessage(1003);
                    break;
                case 102:// 失败
                    eventString = "登录房间失败";
                    handler.sendEmptyMessage(1003);
                    break;
                case 103:// 连接断开
                    eventString = "和房间连接断开";
                    handler.sendEmptyMessage(1003);
                    break;
                case 104:
                    eventString = "房间  来人+";
                    break;
                // A user leaving ends the call through 1003, while events 104, 106 and 107 are
                // only logged.
                case 105:
                    eventString = "房间  走人";
                    handler.sendEmptyMessage(1003);
                    break;
                case 106:
                    eventString = "房间  远程渲染";
                    break;
                case 107:
                    eventString = "房间  远程消失";
                    break;
                default:
                    eventString = "房间其他错误信息: " + event;
                    break;
            }
            Logger.info("超级屏------" + "房间:onRoomEventUpdate is: "
                    + eventString);
        });
    }

    /**
     * Only logs the media state; the call flow does not react to it.
     */
    @Override
    public void onPeerConnectStateUpdate(int state) {
        String peerStateString = "";
        switch (state) {
            case 2000:
                peerStateString = "媒体流建立";
                break;
            case 2001:
                peerStateString = "媒体发送成功";
                break;
            case 2002:
                peerStateString = "媒体发送失败";
                break;
            case 2003:
                peerStateString = "媒体断开";
                break;
            default:
                peerStateString = "媒体：" + state;
                break;
        }
        Logger.info("超级屏------" + "媒体: onPeerConnectStateUpdate is: "
                + peerStateString);
    }

    @Override
    public void onStreamInfoUpdate(String[] userId) {

    }

    @Override
    public void onEngineStatisticsInfo(int sq) {

    }

    @Override
    public void onErrorInfoUpdate(int error) {
        Logger.info("超级屏------" + "错误: onErrorInfoUpdate is: "
                + error);
    }

    @Override
    public void onRoomDataMessage(ByteBuffer buffer) {

    }

    /**
     * View callback for a successful door open; the call ends 3 seconds later through a posted
     * runnable, which onDestroy's removeCallbacksAndMessages cancels if the screen closes first.
     */
    @Override
    public void onDoorOpened() {//开门成功
        showErrorToast("开门成功，3s后通话结束");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rtcRoom != null) {
                    rtcRoom.logoutRtcRoom();
                    rtcRoom.destroy();
                }
                finish();
            }
        }, 3000);
    }

    /**
     * Confirm on the 60-second prompt ends the call; type is ignored.
     */
    @Override
    public void onConfirm(int type) { //通话时间已到，确认挂断
        if (rtcRoom != null) {
            rtcRoom.logoutRtcRoom();
            rtcRoom.destroy();
        }
        finish();
    }

    @Override
    public void onCancel(int type) {

    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> perms) {
        // Re-runs initRtcRoom, which queues the vibration loop and cutoff, starts the ringtone and
        // creates the room again. The ones initView made are stopped and released first.
        handler.removeMessages(1005);
        handler.removeMessages(1008);
        stopRingtone();
        if (rtcRoom != null) {
            rtcRoom.destroy();
        }
        initRtcRoom();
    }

    /**
     * Denial does nothing; the room set up from initView stays in place.
     */
    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> perms) {

    }

}
