/*
 * Full-screen incoming video intercom screen that can show over the lock screen. It reads the call
 * parameters from the intent, rings and vibrates, and builds a call session that only receives
 * video into the remote renderer. One second later a background thread fetches room info over HTTP
 * and opens a separate websocket that delivers door-camera snapshot URLs; the accept button
 * appears after three seconds. Accepting stops the alerts, closes that websocket, attaches the
 * session and starts the call clock. One main-thread Handler runs the timed work by code: 1001
 * clock, 1002 vibration, 1004 release and finish, 1010 snapshot load.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.util.Util;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity;
import com.dd2007.app.zhihuixiaoqu.tools.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.SurfaceViewRenderer;
import app.call.CallActivityPresenter;
import app.call.UiCallback;
import garleno.listener.CallStatus;
import garleno.listener.CallListener;

public class CallZZWActivity extends BaseActivity implements CallZZWContract.CallZZWView {

    @BindView(R.id.remote_render)
    SurfaceViewRenderer remoteRender;

    @BindView(R.id.ll_accept_call)
    LinearLayout llAcceptCall;
    @BindView(R.id.call_time_tv)
    TextView callTimeTv;
    @BindView(R.id.tv_talkback_name)
    TextView tvTalkbackName;
    @BindView(R.id.ll_micmute)
    LinearLayout llMicmute;
    @BindView(R.id.ll_speakerphone)
    LinearLayout llSpeakerphone;
    @BindView(R.id.iv_remote_render)
    ImageView ivRemoteRender;
    @BindView(R.id.iv_micmute)
    ImageView ivMicmute;
    @BindView(R.id.tv_micmute)
    TextView tvMicmute;
    @BindView(R.id.tv_speakerphone)
    TextView tvSpeakerphone;
    @BindView(R.id.iv_speakerphone)
    ImageView ivSpeakerphone;

    /**
     * Created the first time playRingtone runs and reused after that; onDestroy stops it and drops
     * it.
     */
    Ringtone ringtone;
    /**
     * myId and roomKey are written by the room-info thread and go into the websocket join message.
     */
    private String myId;
    private String roomKey;
  private String homeId = "";
  /**
   * Holds the homeUri extra, with each "android" replaced by "ios" in onCreate before initCall
   * parses it.
   */
  private String roomUri = "";
  private String captureKey = "";
  private String callName = "";
  private String serialNumber = "";
  private String intercomId = "";

  /**
   * Null until initCall runs. onPause resets it to null while no call has been accepted, which
   * makes onResume build it again.
   */
  UiCallback callSession;

    /**
     * Zero until the call is accepted. A non-zero value marks a live call: onPause keeps the
     * session, and onResume restarts the clock.
     */
    long callStartTime;

    /**
     * The last websocket text that contained "http". The socket thread writes it and message 1010
     * reads it on the main thread.
     */
    String snapshotUrl = "";
    /**
     * Set to true when the call is accepted and when it is hung up.
     */
    private boolean callEnded = false;

    @Override
    protected CallZZWPresenter createPresenter() {
        return new CallZZWPresenter(simpleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags let an incoming call wake the screen and show above the keyguard, and keep
        // the screen on during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                     WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                     WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                     WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
     homeId = getIntent().getStringExtra("homeId");
     roomUri = getIntent().getStringExtra("homeUri");
     // The homeUri extra must be present, because replace is called on it directly. Example:
     // ".../android/room" becomes ".../ios/room".
     roomUri = roomUri.replace("android","ios");
    captureKey = getIntent().getStringExtra("captureKey");
    callName = getIntent().getStringExtra("callName");
    serialNumber = getIntent().getStringExtra("serialNumber");
      intercomId = getIntent().getStringExtra("intercomId");
        Logger.infoWithTag("CallActivity---", "onCreate--roomId:" + homeId + " roomUri:" + roomUri + " captureKey:" + captureKey);
        setContentLayout(R.layout.activity_call_zzw);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A session built in initView survives the first resume. If a pause released an unaccepted
        // call, the session and its listener are rebuilt here. During a live call only the clock
        // ticks are restarted.
        if (callSession == null) {
            initCall();
            initData();
        } else if (callStartTime != 0) {
            handler.sendEmptyMessage(1001);
        }
    }
    @Override
    public void onPause() {
        // This clears every pending handler message: clock, vibration, the delayed fetch, the
        // accept-button reveal and finishCall's delayed finish.
        super.onPause(); handler.removeCallbacksAndMessages(null);
        // Glide.with on an Activity must run on the main thread.
        if (Util.isOnMainThread()) {
            com.bumptech.glide.Glide.with(this).pauseRequests();
        }

        // An unanswered call is released while hidden. An accepted one keeps running in the
        // background.
        if (callStartTime == 0) {
            if (callSession != null) {
                callSession.release();
            }
            callSession = null;
        }
        // Closing also bumps socketGeneration, so a fetch still in flight throws away the socket
        // it opens.
        closeSocket();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopRingtone();
        ringtone = null;
    }

    @Override
    public void onBackPressed() {
        // Back acts as hang-up, so leaving the screen always goes through the bye messages.
        finishCall();
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        tvTalkbackName.setText(callName);
        // Starts a vibration loop that repeats every 2 seconds until accept or pause removes code
        // 1002.
        handler.sendEmptyMessage(1002);
        playRingtone(getContext());
        initCall();
    }

    /**
     * Builds the session as the answering side, not the initiator. Both delayed steps are posted
     * on the handler, so a pause cancels them.
     */
    protected void initCall() {
        Uri roomUriFixed = Uri.parse(roomUri);
        callSession = new CallActivityPresenter.Builder()
                .setInitiator(false)
                .setVideoCallReceiveEnabled(true)
                .setRemoteRenderer(remoteRender)
                .setRoomUri(roomUriFixed)
                .setRoomId(homeId)
                .build();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchRoomInfo(homeId);
            }
        },1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llAcceptCall.setVisibility(View.VISIBLE);
            }
        },3000);
    }

    @Override
    protected void initData() {
        // Listener events reach this activity: payloads go to handleRemoteMessage, error codes to
        // showConnectError and state changes to handleStatusChange.
        callSession.attachListener(new CallListener() {

            @Override
            public void onOpen()
            {
                Logger.infoWithTag("CallActivity---", "onWebSocketOpen: ");
            }
            @Override
            public void onMessage(String payload) {
                Logger.infoWithTag("CallActivity---", "onMessage: "+payload);
                handleRemoteMessage(payload);
            }
            @Override
            public void onErrorCode(int code)
            {
                Logger.infoWithTag("CallActivity---", "onError: "+code);
                showConnectError(code);
            }
            @Override
            public void onClose() {
                Logger.infoWithTag("CallActivity---", "onClose: " );
                // Close is handled by posting 1004, so release and finish run on the handler's
                // main thread.
                handler.sendEmptyMessage(1004);
            }
            @Override
            public void onStateChanged(CallStatus state) {
                Logger.infoWithTag("CallActivity---", "onStatusChange: "+state);
                handleStatusChange(state);
            }

            @Override
            public void onProgressText(String msg) {
                Logger.infoWithTag("CallActivity---", "logAndToast: "+msg);
            }
        });
    }


@OnClick({R.id.ll_open_btn,R.id.ll_accept_call, R.id.ll_hangup_call, R.id.ll_micmute,R.id.ll_speakerphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_speakerphone:
              // The label and icon are set from the state before the toggle, then the state flips.
              // speakerphoneOn starts true, so the first tap turns the speaker off.
              tvSpeakerphone.setText(speakerphoneOn ? "打开":"关闭");
              ivSpeakerphone.setImageDrawable(getResources().getDrawable(speakerphoneOn ? R.mipmap.talkback_speakerphone_close:R.mipmap.talkback_speakerphone_open));
              if(speakerphoneOn) {
                turnOffSpeakerphone();
                speakerphoneOn = false;
              }
              else {
                turnOnSpeakerphone();
                speakerphoneOn = true;
              }
                break;
            case R.id.ll_micmute:
              // micMuted starts true, so the first tap unmutes the microphone.
              tvMicmute.setText(micMuted ? "打开":"关闭");
              ivMicmute.setImageDrawable(getResources().getDrawable(micMuted ? R.mipmap.talkback_micmute_close:R.mipmap.talkback_micmute_open));
              if(micMuted) {
                unmuteMic();
                micMuted = false;
              }
              else {
                muteMic();
                micMuted = true;
              }
                break;
            case R.id.ll_accept_call:
              if (callSession != null) {
                // The live renderer replaces the snapshot image. Vibration and ringing stop, the
                // snapshot socket closes and pending snapshot loads are dropped before the session
                // is attached.
                ivRemoteRender.setVisibility(View.GONE);
                remoteRender.setVisibility(View.VISIBLE);
                callEnded = true;
                handler.removeMessages(1002);
                stopRingtone();
                closeSocket();
                handler.removeMessages(1010);
                llAcceptCall.setVisibility(View.GONE);
                llMicmute.setVisibility(View.VISIBLE);
                llSpeakerphone.setVisibility(View.VISIBLE);

                callSession.attach(this);
                // The start time is set before the first tick, which comes one second later and
                // then reschedules itself.
                callStartTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1001, 1000);
                ((CallZZWPresenter) presenter).connectCall(serialNumber);
              }
                break;
            case R.id.ll_hangup_call:
                stopRingtone();
            // The ringtone is stopped first, because finishCall may keep the screen open for up to
            // 3 more seconds.
            finishCall();
                break;
            case R.id.ll_open_btn:
                ((CallZZWPresenter) presenter).openDoor(intercomId,serialNumber);
                break;
        }
    }
    /**
     * Only codes 0, 2 and 3 show a toast. Any other code is ignored.
     */
    public void showConnectError(int ret)
    {
        switch (ret) {
            case 0:
            showMessageToast("websoket连接错误");
            break;
            case 2:
            showMessageToast("onChanne连接错误");
            break;
            case 3:
            showMessageToast("初始化错误");
            break;
            default:
            break;
        }
    }
    public void handleRemoteMessage(String msg)
    {
        // Any payload containing "bye" ends the call, including the JSON {"type":"bye"} and the
        // plain text that finishCall sends.
        if (TextUtils.equals(msg, "malimalibye") || msg.contains("bye"))
        {
            handler.sendEmptyMessage(1004);
        }
    }
    public void handleStatusChange(CallStatus state)
    {
        // Only CALL_NOROOM acts, by posting teardown. Every other state is ignored.
        if (state == CallStatus.CALL_WAITING||
            state == CallStatus.CALL_IS_FULL)
        {

        }
        else if(state == CallStatus.CALL_NOROOM)
        {
          handler.sendEmptyMessage(1004);
        }
        else if(state == CallStatus.CALL_NOBODY ||
            state == CallStatus.CALL_BEGIN||
            state == CallStatus.CALL_FINISH)
        {

        }
        else if(state == CallStatus.CALL_HANGUP) 
        {

        }
        else 
        {

        }
    }


    @Override
    public void finishCall() {

        // This fallback releases the session and finishes after 3 seconds, which gives the bye
        // messages time to go out. A pause inside that window clears it along with all other
        // handler messages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(callSession != null){
                    callSession.release();
                }
                finish();
            }
        },3000);
        // With no session, nothing can be sent, so the screen closes at once.
        if (callSession != null) {
            callEnded = true;
            JSONObject bye = new JSONObject();
            try {
                bye.put("type", "bye");
                callSession.sendText(bye.toString());
                callSession.sendText("malimalibye");
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Runs for message 1004, the common teardown path for remote bye, a closed channel, no room
     * and a closeRoom message.
     */
    private void releaseCall() {
        if (callSession != null) {
            callSession.release();
        }

        finish();
    }

    /**
     * 格式化时长
     *
     * @param startTime
     */
    public static String formatDuration(long startTime) {
        // Example: a diff of 125000 ms gives 2 minutes and 5 seconds, shown as "02:05". Minutes
        // are not wrapped into hours, so 75 minutes shows "75:".
        long diff = System.currentTimeMillis() - startTime;

        StringBuilder call_time = new StringBuilder();
        long diffMinutes = diff / (60 * 1000);
        if (diffMinutes < 10) {
            call_time.append("0");
        }
        call_time.append(diffMinutes);
        call_time.append(":");
        long diffSeconds = diff % (60 * 1000) / 1000;
        if (diffSeconds < 10) {
            call_time.append("0");
        }
        call_time.append(diffSeconds);
        return call_time.toString();
    }
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        assert vibrator != null;
        vibrator.vibrate(1000);
    }
    /**
     * Created as the activity is built on the main thread, so it runs on the main looper and can
     * touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    callTimeTv.setText(formatDuration(callStartTime));
                    // Ticks once a second until onPause clears all messages. onResume restarts it
                    // while a call is live.
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    break;
                case 1002:
                    vibrate();
                    // Vibration re-arms itself until message 1002 is removed.
                    handler.sendEmptyMessageDelayed(1002, 2000);
                    break;
                case 1004:
                    releaseCall();
                    break;
                case 1010:
                    // A snapshot is loaded only while the placeholder image is still visible,
                    // which means before the call is accepted.
                    if (ivRemoteRender.getVisibility() == View.VISIBLE) {
                        com.bumptech.glide.Glide.with(CallZZWActivity.this).load(snapshotUrl).into(ivRemoteRender);
                    }
                    break;
            }

        }
    };
/**
 * Assumes the speaker is on at start, matching the initial toggle label.
 */
private boolean speakerphoneOn = true;
public void turnOffSpeakerphone() {
        try
        {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Restores the voice-call volume saved by turnOnSpeakerphone. If that never ran,
            // savedVolume is still 0.
            if(audioManager != null && audioManager.isSpeakerphoneOn()){
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
            }
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
    }

private int savedVolume = 0;
public void turnOnSpeakerphone() {
        try
        {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Switches to in-call mode and records the current voice volume before raising it to
        // maximum. The volume is recorded even when the speaker was already on.
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        if(!audioManager.isSpeakerphoneOn()) {
        audioManager.setSpeakerphoneOn(true);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
    }


/**
 * Assumes the microphone starts muted, so the first toggle unmutes it.
 */
private boolean micMuted = true;
public void muteMic(){
        AudioManager mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioMgr.setMicrophoneMute(true);
        }
public void unmuteMic(){
        AudioManager mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioMgr.setMicrophoneMute(false);
        }



private void fetchRoomInfo(final String masterRoomId)
{
    // Captures the generation before the thread starts. If closeSocket runs during the fetch, the
    // numbers differ and the new socket is closed instead of stored.
    final int generation = socketGeneration;
    new Thread() {

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                // The room id is placed into a fixed capture-room path ending in "/1".
                URL url = new URL("http://captureroom.garleno.com/capture-"+masterRoomId+"/1");
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Connect and read each wait up to 8 seconds before the exception path logs the
                // failure.
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);

                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer stringBuffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                reader.close();
                String result = stringBuffer.toString();
                Logger.infoWithTag("CallActivity---", "getImage result: "+result);
                JSONObject object = new JSONObject(result);
                // optString returns "" for missing fields, so a reply with no roomLink fails when
                // the URI is parsed or connected.
                String wsURI = object.optString("roomLink");
                myId = object.optString("me");
                roomKey = object.optString("roomKey");
                URI wsuri = new URI(wsURI);
                if (socketClient == null) {
                                CallSocketClient client = new CallSocketClient(wsuri, new org.java_websocket.drafts.Draft_17());
                                client.connectBlocking();
                                // Locks the same monitor as closeSocket, so the generation check
                                // and the store cannot interleave with a close.
                                synchronized (CallZZWActivity.this) {
                                    if (generation != socketGeneration) {
                                        client.close();
                                        return;
                                    }
                                    socketClient = client;
                                }
                    // Join message, e.g. roomKey "k" and myId "u" give
                    // {"r":"k","u":"u","t":"mobile","m":"url"}.
                    String msg = "{" + "\"r\":\"" + roomKey + "\"," + "\"u\":\"" + myId + "\"," + "\"t\":\"" + "mobile" + "\"," + "\"m\":\"url\"" + "}";
                    sendSocketMessage(msg);
                } else {
                                // An existing client is reconnected, and the join message is sent
                                // again only if the reconnect succeeds.
                                if (socketClient.connectBlocking())
                                {
                                    String msg = "{" + "\"r\":\"" + roomKey + "\"," + "\"u\":\"" + myId + "\"," + "\"t\":\"" + "mobile" + "\"," + "\"m\":\"url\"" + "}";
                                    sendSocketMessage(msg);
                    }
                }
            } catch (Exception e) {
                // Any failure in fetching, parsing or connecting is only logged. There is no
                // retry.
                Logger.infoWithTag("CallActivity---", "getImage Exception: "+e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }.start();
}
    /**
     * Does nothing when no socket is stored, and send failures are only printed.
     */
    private void sendSocketMessage(String data) {
        try {
            if (socketClient != null) {
                                socketClient.send(data);
                            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // safe closing
    private synchronized void closeSocket() {
        // The increment comes first, so even with no socket yet, a fetch already under way will
        // discard its late connection.
        socketGeneration++;
        if (socketClient != null) {
            socketClient.close();
            socketClient = null;
        }
    }

    private CallSocketClient socketClient = null;
    private int socketGeneration = 0;

    /**
     * An inner class, so it can set snapshotUrl and post to the activity's handler from the socket
     * thread.
     */
    private class CallSocketClient extends org.java_websocket.client.WebSocketClient {

        public CallSocketClient(URI serverURI, org.java_websocket.drafts.Draft draft) {
            super(serverURI, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
                Logger.infoWithTag("CallActivity---", "MyWebSocket onOpen: "  );
        }

        @Override
        public void onMessage(String destination) {
                Logger.infoWithTag("CallActivity---", "MyWebSocket onMessage: " + destination);
                // Texts that are empty or shorter than two characters are only logged. "ok" is
                // ignored, any text containing "http" becomes the snapshot URL, and "closeRoom"
                // tears the call down.
                if (!TextUtils.isEmpty(destination) && destination.length() >= 2) {
                    if ("ok".equals(destination)) {
                    } else if (destination.contains("http")) {
                        snapshotUrl = destination;
                        handler.sendEmptyMessage(1010);
                    } else if ("closeRoom".equals(destination)) {
                        handler.sendEmptyMessage(1004);
              } else {
              }
    } else {
        //门口机返回信息长度不够，获取快照失败，提示使用其他方式
                    Logger.infoWithTag("CallActivity---", "门口机返回信息长度不够，获取快照失败，提示使用其他方式");
                }

            }

        @Override
        public void onClose(int code, String reason, boolean remote) {
                Logger.infoWithTag("CallActivity---", "MyWebSocket onClose: "  );

        }

        @Override
        public void onError(Exception ex) {
                Logger.infoWithTag("CallActivity---", "MyWebSocket onError: " + ex.toString());

        }
    }
    /**
     * Uses the default ringtone URI and starts it only if it is not already playing, so repeated
     * calls don't restart it.
     */
    public void playRingtone(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (ringtone == null){
            ringtone = RingtoneManager.getRingtone(getContext(), uri);
        }

        if (!ringtone.isPlaying()) {
            ringtone.play();
        }
    }
    public void stopRingtone()
    {
        // Needs playRingtone to have created the ringtone first, because it is only set there.
        ringtone.stop();
    }
}
