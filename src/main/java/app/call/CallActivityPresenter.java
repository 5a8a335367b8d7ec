/*
 * Runs one WebRTC call for an Activity by wiring renderers, an EGL context, the peer connection
 * client, an audio manager and a signaling channel, then relaying SDP and ICE between them. The
 * channel is either a bound WebSocket service used through WebRtcClient, or, when peerToPeer is
 * set, a direct socket (SocketClient for the initiator, SocketServer otherwise) that carries
 * hand-built JSON messages. attach leads to startCall, initializeRenderers, createClients and
 * connectToRoom in that order. Incoming callbacks mostly move to the UI thread before they touch
 * peerConnectionClient, and signalingParams.initiator decides who offers and who answers. Results
 * reach the listener from attachListener, and release tears everything down at most once.
 */
package app.call;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.Camera1Enumerator;
import org.webrtc.zzwtec.Camera2Enumerator;
import org.webrtc.zzwtec.CameraEnumerator;
import org.webrtc.zzwtec.CameraVideoCapturer;
import org.webrtc.zzwtec.EglBase;
import org.webrtc.zzwtec.IceCandidate;
import org.webrtc.zzwtec.Logging;
import org.webrtc.zzwtec.PeerConnection;
import org.webrtc.zzwtec.PeerConnectionFactory;
import org.webrtc.zzwtec.RendererCommon;
import org.webrtc.zzwtec.SessionDescription;
import org.webrtc.zzwtec.SurfaceViewRenderer;
import org.webrtc.zzwtec.VideoCapturer;
import org.webrtc.zzwtec.VideoFileRenderer;
import org.webrtc.zzwtec.VideoFrame;
import org.webrtc.zzwtec.VideoSink;

import app.channel.ChannelEvents;
import garleno.listener.CallStatus;
import garleno.signaling.CallAudioManager;
import garleno.signaling.PeerConnectionClient;
import garleno.signaling.SignalingCallbacks;
import garleno.signaling.WebRtcClient;
import garleno.services.WebSocketService;
import garleno.socket.SignalingCallback;
import garleno.socket.SocketClient;
import garleno.socket.SocketServer;
import app.log.LogUtil;

/**
 * Serves as the UI-facing call object and as the callback target for signaling, peer connection,
 * socket and channel events, so every callback below lands on this one instance.
 */
public final class CallActivityPresenter extends UiCallback implements SignalingCallbacks.PeerEvents, PeerConnectionClient.PeerConnectionEvents, SignalingCallback, ChannelEvents {
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET
    };
    private Activity activity;
    /**
     * Written on the main thread by serviceConnection and read by background polling tasks in
     * connectToRoom; volatile makes the write visible to those loops.
     */
    private volatile WebSocketService webSocketService;
    private SignalingCallbacks appRtcClient;
    private PeerConnectionClient peerConnectionClient;
    private SignalingCallbacks.RoomParams signalingParams;
    private CallAudioManager audioManager;
    private EglBase eglBase;
    /**
     * Latches the first error so that onPeerError and onPeerConnectionError report at most one
     * code between them. It also stops onCallConnected from attaching sinks.
     */
    private boolean hasError = false;
    private boolean alive;
    /**
     * Frames go to the proxies rather than straight to the renderers, so a target can be
     * re-pointed or cleared. With a null target each frame is dropped instead of reaching a
     * released renderer.
     */
    private VideoSinkProxy remoteSinkProxy = new VideoSinkProxy();
    private VideoSinkProxy localSinkProxy = new VideoSinkProxy();
    private boolean debugEnabled = false;
    private VideoFileRenderer fileRenderer;
    /**
     * Holds the remote proxy and, when fileOutput is set, the file renderer. It is filled in
     * initializeRenderers and cleared and nulled in releaseClients.
     */
    private List<VideoSink> remoteSinks = new ArrayList<>();
    /**
     * Reset in startCall, set true in onIceConnected and false in onIceDisconnected. It decides
     * whether sendText uses the data channel.
     */
    private boolean iceConnected = false;
    private boolean videoTrackAttached = true;
    /**
     * When true, createClients opens the screen-capture consent screen instead of joining the room
     * and skips startVideoSource. If both video dimensions are 0, initializeRenderers fills them
     * from the display.
     */
    private boolean useScreenCapture = false;

    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
    private long callStartTimeMs = 0;
    /**
     * Passed into the signaling params and, in peer-to-peer mode, also chooses between
     * SocketClient and SocketServer. Non-initiators create the offer and initiators create the
     * answer.
     */
    private boolean initiator = true;
    private int maxVideoBitrate = 0;
    private boolean videoCallReceiveEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean enableHardwareAcceleration = true;
    private boolean enableDtls = true;
    private boolean audioProcessingDisabled = false;
    /**
     * A value of 0 is passed on as-is, except in the screen-capture case where both 0 means the
     * display size is used.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int minVideoFps = 0;
    private int maxVideoFps = 0;
    private String videoCodec = "VP9";
    private boolean videoCodecHwAcceleration = true;
    private boolean videoFlexFec = false;
    private int audioStartBitrate = 0;
    private String audioCodec = "ISAC";
    /**
     * FRONT makes createCapturer take the first front-facing camera, and any other value takes the
     * first camera that is not front-facing.
     */
    private int cameraFacing = CameraFacing.FRONT;
    private boolean audioProcessing = true;
    private boolean openSlesEnabled = false;
    private boolean disableBuiltInAec = true;
    private boolean disableBuiltInAgc = false;
    private boolean disableBuiltInNs = false;
    private boolean enableLevelControl = false;
    private boolean enableTracing = false;
    private boolean captureToTexture = true;
    private String fileOutput;
    /**
     * Output size for VideoFileRenderer, which is only used when fileOutput is non-null and remote
     * video is enabled.
     */
    private int fileWidth = 240;
    private int fileHeight = 320;
    /**
     * True sends signaling as JSON over the singleton SocketClient or SocketServer. False uses
     * WebRtcClient over the bound WebSocket service.
     */
    private boolean peerToPeer = false;
    private Uri roomUri;
    private String roomId;
    /**
     * When true, createClients sets the factory's networkIgnoreMask to 0, so no network adapter
     * type is skipped.
     */
    private boolean ignoreNetworkMask = false;
    private boolean enableAudio = true;
    private boolean mirrorRemote = true;
    private boolean mirrorLocal = true;
    /**
     * Set in onConnectedToRoomInternal. sendText only takes its signaling branch once this is
     * true.
     */
    private boolean connectedToRoom = false;

    private String callName;
    private garleno.listener.CallListener callEvents;
    /**
     * Main-looper handler whose only message, what == 1, raises CALL_BEGIN. onConnectionStarted
     * and destroyCall null it, so each user checks for null first.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Posted by sendDelayedMessage from onIceConnected, which runs on the UI thread.
            if (msg.what == 1) {
                notifyCallBegin();
            }

        }
    };
    /**
     * Android calls these on the main thread. The bind started in startCall is asynchronous, which
     * is why connectToRoom may find webSocketService still null and poll for it.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("AppRTC", "onServiceConnected");
            // The cast holds only for a local binder returned by WebSocketService in this process.
            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
            webSocketService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("AppRTC", "onServiceDisconnected");
            webSocketService = null;
        }
    };
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;

    /**
     * Copies every Builder field. The Builder has setters for only initiator, remoteRenderer,
     * videoCallReceiveEnabled, roomUri and roomId, so every other value is the Builder default,
     * and localRenderer stays null.
     */
    private CallActivityPresenter(Builder builder) {
        initiator = builder.initiator;
        localRenderer = builder.localRenderer;
        remoteRenderer = builder.remoteRenderer;
        enableHardwareAcceleration = builder.enableHardwareAcceleration;
        enableDtls = builder.enableDtls;
        videoCallReceiveEnabled = builder.videoCallReceiveEnabled;
        localVideoEnabled = builder.localVideoEnabled;
        videoWidth = builder.videoWidth;
        videoHeight = builder.videoHeight;
        captureToTexture = builder.captureToTexture;
        mirrorRemote = builder.mirrorRemote;
        mirrorLocal = builder.mirrorLocal;
        minVideoFps = builder.minVideoFps;
        maxVideoFps = builder.maxVideoFps;
        videoCodec = builder.videoCodec;
        videoCodecHwAcceleration = builder.videoCodecHwAcceleration;
        videoFlexFec = builder.videoFlexFec;
        audioStartBitrate = builder.audioStartBitrate;
        audioCodec = builder.audioCodec;
        peerToPeer = builder.peerToPeer;
        debugEnabled = builder.debugEnabled;
        maxVideoBitrate = builder.maxVideoBitrate;
        roomUri = builder.roomUri;
        roomId = builder.roomId;
        fileOutput = builder.fileOutput;
        fileWidth = builder.fileWidth;
        fileHeight = builder.fileHeight;
        useScreenCapture = builder.useScreenCapture;
        cameraFacing = builder.cameraFacing;
        callName = builder.callName;
    }

    @Override
    public void attach(Activity activity) {
        startCall(activity, true);
    }

    /**
     * Clears per-call state before setup. startService alongside bindService keeps the service
     * running as a started service even after the binding is dropped.
     */
    private void startCall(Activity activity, boolean reCallback) {
        this.activity = activity;
        iceConnected = false;
        signalingParams = null;
        initializeRenderers(reCallback);
        Intent i = new Intent(this.activity.getApplicationContext(), WebSocketService.class);
        this.activity.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        this.activity.startService(i);
    }

    /**
     * Builds a fresh EGL context and sets up the renderers, then creates the clients. Any
     * exception is caught and reported as error code 3. For example, a fileOutput that cannot be
     * opened throws IOException, which is wrapped in a RuntimeException, caught below, and
     * reported through notifyError(3).
     */
    private void initializeRenderers(boolean reCallback) {
        Log.i("AppRTC", "init videoCallReceiveEnabled: " + videoCallReceiveEnabled);
        try {
            // Releases the context of an earlier start so repeated startCall calls do not keep old
            // EGL contexts alive.
            if (eglBase != null) {
                eglBase.release();
            }
            this.eglBase = EglBase.create();
            if (videoCallReceiveEnabled) {
                // The same EGL context is later handed to VideoFileRenderer and
                // PeerConnectionClient, so every consumer shares one GL context.
                remoteRenderer.init(eglBase.getEglBaseContext(), null);
                remoteRenderer.setZOrderMediaOverlay(false);
                remoteRenderer.setScalingType(scalingType);
                remoteRenderer.setEnableHardwareScaler(true);
                remoteRenderer.setMirror(mirrorRemote);
                remoteSinkProxy.setTarget(remoteRenderer);
                remoteSinks.add(remoteSinkProxy);

                // The file renderer is only set up when remote video is enabled, and then it gets
                // the remote frames alongside the on-screen proxy.
                if (fileOutput != null) {
                    try {
                        fileRenderer = new VideoFileRenderer(fileOutput, fileWidth, fileHeight, eglBase.getEglBaseContext());
                        remoteSinks.add(fileRenderer);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                "Failed to open video file for output: " + fileOutput, e);
                    }
                }
            }

            if (localVideoEnabled) {
                localRenderer.init(eglBase.getEglBaseContext(), null);
                localRenderer.setScalingType(scalingType);
                localRenderer.setEnableHardwareScaler(true);
                localRenderer.setMirror(mirrorLocal);
                this.localSinkProxy.setTarget(localRenderer);

                // Only replaced when both are 0. On a 1080x2340 display with 0x0 configured,
                // videoWidth becomes 1080 and videoHeight 2340. A nonzero width or height keeps
                // both values. This runs only when local video is enabled.
                if (useScreenCapture && videoWidth == 0 && videoHeight == 0) {
                    DisplayMetrics displayMetrics = getRealMetrics();
                    videoWidth = displayMetrics.widthPixels;
                    videoHeight = displayMetrics.heightPixels;
                }
            }

            // Runs last because createClients reads eglBase and the possibly updated video
            // dimensions.
            createClients(reCallback);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(3);
        }
    }

    /**
     * Order matters: parameters, teardown of any earlier peer connection and audio manager, new
     * client and factory, signaling client and params, then the room or screen capture, the audio
     * manager, and finally the video source.
     */
    private void createClients(boolean reCallback) {
        // Takes a snapshot of the current fields. Changing a field later does not reach the peer
        // connection, and onLocalDescription reads the bitrate cap from this object.
        peerConnectionParameters = new PeerConnectionClient.PeerConnectionParameters(ignoreNetworkMask, enableAudio, videoWidth, videoHeight, minVideoFps, maxVideoFps, videoCodec, videoCodecHwAcceleration, audioProcessing, audioStartBitrate, audioCodec, videoFlexFec, openSlesEnabled, disableBuiltInAec, disableBuiltInAgc, disableBuiltInNs, enableLevelControl, audioProcessingDisabled, videoCallReceiveEnabled, localVideoEnabled, enableTracing, enableDtls, cameraFacing, peerToPeer, enableHardwareAcceleration);
        // Closes an existing client before replacing it so a second start does not leave two peer
        // connections open.
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        peerConnectionClient = new PeerConnectionClient(this.activity.getApplicationContext(), this.eglBase, peerConnectionParameters, this);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        if (ignoreNetworkMask) {
            options.networkIgnoreMask = 0;
        }

        // The factory must exist before onConnectedToRoomInternal calls createPeerConnection.
        peerConnectionClient.createPeerConnectionFactory(options);
        // The signaling client receives this presenter for its callbacks.
        this.appRtcClient = new WebRtcClient(this, this);
        appRtcClient.onInitiatorChanged(peerToPeer);
        // roomUri must be set on the Builder. A null roomUri throws here, which
        // initializeRenderers catches and reports as code 3.
        connectionParameters = new SignalingCallbacks.SignalingParams(roomUri.toString(), roomId, false, initiator);
        // In the screen-capture case this only launches the consent intent with request code 1 and
        // does not join the room here.
        if (useScreenCapture) {
            startScreenCapture();
        } else {
            startRoomConnection(reCallback);
        }
        startAudioManager(this.activity);
        // callEvents is used without a null check here and in startRoomConnection, so
        // attachListener must run before attach. Otherwise the exception is caught and
        // notifyError(3) can only log it.
        if (initiator) {
            callEvents.onStateChanged(CallStatus.CALL_WAITING);
        }

        // The camera source is started only when not capturing the screen.
        if (peerConnectionClient != null && !useScreenCapture) {
            peerConnectionClient.startVideoSource();
        }

    }

    /**
     * getRealMetrics reports the full physical display, including areas taken by system bars,
     * which is why it is used to size screen capture. It needs API 17.
     */
    @TargetApi(17)
    private DisplayMetrics getRealMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * MediaProjectionManager needs API 21.
     */
    @TargetApi(21)
    private void startScreenCapture() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1);
    }

    /**
     * Builds the audio manager from the application context and routes device changes to
     * onAudioDevicesChanged.
     */
    private void startAudioManager(Context context) {
        this.audioManager = CallAudioManager.create(context.getApplicationContext());
        Log.d("AppRTC", "Starting the audio manager...");
        this.audioManager.start(new CallAudioManager.AudioDeviceListener() {
            @Override
            public void onAudioDevicesChanged(CallAudioManager.AudioDevice selectedAudioDevice, Set<CallAudioManager.AudioDevice> availableAudioDevices) {
                CallActivityPresenter.this.onAudioDevicesChanged(selectedAudioDevice, availableAudioDevices);

            }
        });
    }

    /**
     * Only logs the device change and does not switch audio routes.
     */
    private void onAudioDevicesChanged(CallAudioManager.AudioDevice audioDevice, Set<CallAudioManager.AudioDevice> audioDevices) {
        Log.d("AppRTC", "onAudioManagerDevicesChanged: " + audioDevices + ", selected: " + audioDevice);
    }

    /**
     * callStartTimeMs is the baseline for the connection delay that onCallConnected logs. The
     * callEvents.onProgressText call passes a progress text, not a failure. With reCallback false, the
     * room is not joined.
     */
    private void startRoomConnection(boolean reCallback) {
        if (this.appRtcClient == null) {
            Log.e("AppRTC", "AppRTC client is not allocated for a call.");
        } else {
            callStartTimeMs = System.currentTimeMillis();
            callEvents.onProgressText("初始化通话");
            if (reCallback) {
                connectToRoom();
            }

        }

    }

    /**
     * Chooses one of three joins: direct sockets, an already bound WebSocket service, or a
     * background task that waits for the binding.
     */
    private void connectToRoom() {
        LogUtil.info("AppRTC", "connect call p2pdirect:" + peerToPeer);
        // Registers for socket callbacks, such as onSignalingMessage, on the endpoint matching
        // this side's role. destroyCall removes the same listener.
        if (peerToPeer) {
            if (initiator) {
                SocketClient.getInstance().addListener(this);
            } else {
                SocketServer.getInstance().addListener(this);
            }
            // No ICE servers are supplied on the direct path, so only candidates that need no STUN
            // or TURN server can be used.
            LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
            SignalingCallbacks.RoomParams roomParams = new SignalingCallbacks.RoomParams(iceServers, initiator, roomId, "username_me", "");
            if (appRtcClient != null) {
                // The signaling params are given before the room is reported joined.
                appRtcClient.onSignalingParams(connectionParameters);
                appRtcClient.onRoomJoined(roomParams);
            }
        } else if (webSocketService != null) {
            if (appRtcClient != null) {
                appRtcClient.onWebSocketReady(connectionParameters, webSocketService);
            }
        } else {
            // Wait in the background until the WebSocket service is bound.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Checks the volatile field once a second on a TaskExecutor thread and stops
                    // after handing the service to the signaling client. Until the binding arrives
                    // it keeps polling.
                    boolean whlie = true;
                    while (whlie) {
                        if (webSocketService != null) {
                            whlie = false;
                            if (appRtcClient != null) {
                                appRtcClient.onWebSocketReady(connectionParameters, webSocketService);
                            }
                        } else {
                            SystemClock.sleep(1000);
                        }
                    }

                }
            });
        }
    }

    /**
     * 获取摄像头
     */
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer = null;
        // Uses Camera2 when the device supports it, and that path requires texture capture or it
        // returns null at once. Otherwise Camera1 is used. A null capturer is passed on unchanged
        // to createPeerConnection.
        if (isCamera2Supported()) {
            if (!captureToTexture) {
                Log.d("AppRTC", "camera2_texture_only_error");
                return null;
            }
            Logging.d("AppRTC", "Creating capturer using camera2 API.");
            videoCapturer = this.createCapturer(new Camera2Enumerator(this.activity));
        } else {
            Logging.d("AppRTC", "Creating capturer using camera1 API.");
            videoCapturer = this.createCapturer(new Camera1Enumerator(captureToTexture));
        }
        if (videoCapturer == null) {
            return null;
        }
        return videoCapturer;
    }

    private boolean isCamera2Supported() {
        return Camera2Enumerator.isSupported(activity);
    }

    /**
     * Scans cameras in enumerator order and returns the first matching one whose capturer is
     * created. With names ["0" back, "1" front] and FRONT, "1" is chosen. There is no fallback to
     * the other facing, and an empty list returns null.
     */
    private VideoCapturer createCapturer(CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        Logging.d("AppRTC", "Looking for front facing cameras.");
        int count = deviceNames.length;


        String deviceName;
        int index;
        CameraVideoCapturer videoCapturer;
        if (cameraFacing == CameraFacing.FRONT) {
            for (index = 0; index < count; ++index) {
                deviceName = deviceNames[index];
                if (enumerator.isFrontFacing(deviceName)) {
                    Logging.d("AppRTC", "Creating front facing camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {
            Logging.d("AppRTC", "Looking for other cameras.");
            for (index = 0; index < count; ++index) {
                deviceName = deviceNames[index];
                if (!enumerator.isFrontFacing(deviceName)) {
                    Logging.d("AppRTC", "Creating other camera capturer.");
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread through onRoomParamsReady. The params stored here are dereferenced by
     * onOpen, onSessionDescription, onLocalDescription and onLocalIceCandidate, so those must not
     * run before this.
     */
    private void onConnectedToRoomInternal(final SignalingCallbacks.RoomParams params) {
        Log.e("AppRTC", "onConnectedToRoomInternal: ");
        signalingParams = params;
        connectedToRoom = true;

        // peerConnectionClient is only null once releaseClients has run.
        if (peerConnectionClient == null) {
            Log.w("AppRTC", "Room is connected, but EGL context is not ready yet.");
        } else {
            VideoCapturer videoCapturer = createVideoCapturer();
            peerConnectionClient.createPeerConnection(localRenderer, remoteRenderer, videoCapturer, signalingParams, "zzwDATAChannel");
            // On the direct path the socket is already up, so onOpen starts negotiation at once.
            // Otherwise the signaling client is told about the WebSocket service from a background
            // thread.
            if (peerToPeer) {
                onOpen();
            } else {
                if (webSocketService != null) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            appRtcClient.onWebSocketCreated(webSocketService);
                        }
                    });
                } else {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean whlie = true;
                            while (whlie) {
                                if (webSocketService != null) {
                                    whlie = false;
                                    appRtcClient.onWebSocketCreated(webSocketService);
                                }
                            }

                        }
                    });
                }
            }

        }

    }

    @Override
    public void onRoomParamsReady(final SignalingCallbacks.RoomParams params) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallActivityPresenter.this.onConnectedToRoomInternal(params);
                }
            });
        }

    }

    @Override
    public void onOpen() {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (peerToPeer) {
                        if (signalingParams.initiator) {
                            SocketClient socketClient = SocketClient.getInstance();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", "p2p");
                                jsonObject.put("code", "finish_init");
                                jsonObject.put("code", "callManger");
                                jsonObject.put("roomeaddress", roomId);
                                // The info value is itself a JSON text carried as a string.
                                jsonObject.put("info", "{\"callname\":\"" + callName + "\",\"calltype\":\"1\"}");
                                socketClient.sendMessage(jsonObject);
                                if (signalingParams.initiator) {
                                    callEvents.onOpen();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Non-initiators start the exchange. The resulting SDP arrives in
                            // onLocalDescription and is sent as an offer.
                            callEvents.onProgressText("获取本地媒体配置");
                            if (peerConnectionClient != null) {
                                peerConnectionClient.createOffer();
                            }
                        }
                    } else {

                        if (signalingParams.initiator) {
                            callEvents.onOpen();
                        } else {
                            callEvents.onProgressText("获取本地媒体配置");
                            if (peerConnectionClient != null) {
                                peerConnectionClient.createOffer();
                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onSessionDescription(final SessionDescription sessionDescription) {
        final long delta = System.currentTimeMillis() - this.callStartTimeMs;
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CallActivityPresenter.this.peerConnectionClient == null) {
                        Log.e("AppRTC", "Received remote SDP for non-initilized peer connection.");
                    } else {
                        callEvents.onProgressText("接收对方请求");
                        CallActivityPresenter.this.peerConnectionClient.setRemoteDescription(sessionDescription);

                        if (signalingParams.initiator) {
                            callEvents.onProgressText("发送应答");
                            CallActivityPresenter.this.peerConnectionClient.createAnswer();
                        }
                    }

                }
            });
        }

    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CallActivityPresenter.this.peerConnectionClient == null) {
                        Log.e("AppRTC", "Received ICE candidate for non-initilized peer connection.");
                    } else {
                        CallActivityPresenter.this.peerConnectionClient.addRemoteIceCandidate(candidate);
                    }
                }
            });
        }

    }

    @Override
    public void onIceCandidates(final IceCandidate[] candidates) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CallActivityPresenter.this.peerConnectionClient == null) {
                        Log.e("AppRTC", "Received ICE candidate removals for a non-initialized peer connection.");
                    } else {
                        CallActivityPresenter.this.peerConnectionClient.removeRemoteIceCandidates(candidates);
                    }
                }
            });
        }

    }

    @Override
    public void onConnected() {

    }

    /**
     * Reported to the listener as CALL_NOROOM. onRoomClosed maps to the same status.
     */
    @Override
    public void onDisconnected() {
        if (callEvents != null) {
            callEvents.onStateChanged(CallStatus.CALL_NOROOM);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    /**
     * Measures the delay from callStartTimeMs. A start at 10000 ms and a connection at 12500 ms
     * logs delay=2500ms.
     */
    private void onCallConnected() {
        final long delta = System.currentTimeMillis() - this.callStartTimeMs;
        Log.i("AppRTC", "Call connected: delay=" + delta + "ms");
        if (peerConnectionClient != null && !hasError) {
            attachRemoteSinks();
        } else {
            // Call is connected in closed or error state.
            Log.w("AppRTC", "Call is connected in closed or error state");
        }
    }

    /**
     * Points both proxies back at their renderers.
     */
    private void attachRemoteSinks() {
        this.localSinkProxy.setTarget(localRenderer);
        remoteSinkProxy.setTarget(remoteRenderer);
    }

    @Override
    public void onPeerLeft() {

        if (callEvents != null) {
            callEvents.onStateChanged(CallStatus.CAll_BUSY);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onConnectionStarted() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (callEvents != null) {
            callEvents.onClose();
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onPeerConnectionClosed() {

    }

    @Override
    public void onRoomClosed() {
        if (callEvents != null) {
            callEvents.onStateChanged(CallStatus.CALL_NOROOM);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onChannelClosed() {
        if (callEvents != null) {
            callEvents.onStateChanged(CallStatus.CALL_IS_FULL);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onSocketMessage(String message) {
        if (callEvents != null) {
            callEvents.onMessage(message);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onClose() {
        if (callEvents != null) {
            callEvents.onClose();
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onStatusMessage(String message) {
        if (callEvents != null) {
            callEvents.onMessage(message);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        if (CallActivityPresenter.this.activity != null) {
            CallActivityPresenter.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CallActivityPresenter.this.appRtcClient != null) {
                        callEvents.onProgressText("发送指令");
                        if (peerToPeer) {
                            if (signalingParams.initiator) {
                                // Kept so that a later "resendanswer" message in
                                // onSignalingMessage can send the same answer again.
                                localSessionDescription = sdp;
                                SocketClient socketClient = SocketClient.getInstance();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("sdp", sdp.description);
                                    jsonObject.put("type", "answer");
                                    if (peerToPeer) {
                                        socketClient.sendMessage(jsonObject);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SocketServer socketServer = SocketServer.getInstance();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("sdp", sdp.description);
                                    jsonObject.put("type", "offer");
                                    if (peerToPeer) {
                                        socketServer.sendMessage(jsonObject);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            if (signalingParams.initiator) {
                                appRtcClient.sendAnswerSdp(sdp);
                            } else {
                                appRtcClient.sendOfferSdp(sdp);
                            }
                        }

                        // The bitrate cap is applied after the SDP is sent and only when positive,
                        // so 0 leaves it unset.
                        if (peerConnectionParameters.maxVideoBitrate > 0) {
                            Log.d("AppRTC", "Set video maximum bitrate: " + CallActivityPresenter.this.peerConnectionParameters.maxVideoBitrate);
                            peerConnectionClient.setVideoMaxBitrate(CallActivityPresenter.this.peerConnectionParameters.maxVideoBitrate);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onLocalIceCandidate(final IceCandidate candidate) {
        if (CallActivityPresenter.this.activity != null) {
            CallActivityPresenter.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (peerToPeer) {
                        if (signalingParams.initiator) {
                            SocketClient socketClient = SocketClient.getInstance();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", "candidate");
                                jsonObject.put("label", candidate.sdpMLineIndex);
                                jsonObject.put("id", candidate.sdpMid);
                                jsonObject.put("candidate", candidate.sdp);
                                socketClient.sendMessage(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SocketServer socketServer = SocketServer.getInstance();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", "candidate");
                                jsonObject.put("label", candidate.sdpMLineIndex);
                                jsonObject.put("id", candidate.sdpMid);
                                jsonObject.put("candidate", candidate.sdp);
                                socketServer.sendMessage(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (CallActivityPresenter.this.appRtcClient != null) {
                            CallActivityPresenter.this.appRtcClient.sendLocalIceCandidate(candidate);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        if (CallActivityPresenter.this.activity != null) {
            CallActivityPresenter.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CallActivityPresenter.this.appRtcClient != null) {
                        CallActivityPresenter.this.appRtcClient.sendLocalIceCandidateRemovals(candidates);
                    }
                }
            });
        }

    }

    @Override
    public void onIceConnected() {
        final long delta = System.currentTimeMillis() - this.callStartTimeMs;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callEvents.onProgressText("建立通话，开始对讲");
                    iceConnected = true;
                    onCallConnected();
                    sendDelayedMessage(1, 0);
                }
            });
        }

    }

    @Override
    public void onIceDisconnected() {
        Log.e("AppRTC", "ice disconnected");
        if (this.callEvents != null) {
            this.callEvents.onProgressText("当前网络环境不稳定");
        }
        this.iceConnected = false;

    }

    @Override
    public void onPeerError(String description) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (!hasError) {
            hasError = true;
            notifyError(2);
        }
    }

    @Override
    public void onPeerConnectionError(String description) {
        Log.e("AppRTC", "Critical error: " + description);
        if (!hasError) {
            hasError = true;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            notifyError(1);
        }
    }

    private void notifyCallBegin() {
        if (callEvents != null) {
            callEvents.onStateChanged(CallStatus.CALL_BEGIN);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    /**
     * Matching is by substring, and "resendoffer" is tested first, so a message containing both
     * words is handled as a resend request. The SocketServer side asks for the answer again. The
     * SocketClient side resends the stored localSessionDescription, which onLocalDescription must
     * already have set. Any other text goes to the signaling client as a socket message.
     */
    @Override
    public void onSignalingMessage(String msg) {
        if (msg.contains("resendoffer")) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "resendanswer");
                SocketServer socketServer = SocketServer.getInstance();
                socketServer.sendMessage(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.contains("resendanswer")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sdp", localSessionDescription.description);
                jsonObject.put("type", "answer");
                if (peerToPeer) {
                    SocketClient socketClient = SocketClient.getInstance();
                    socketClient.sendMessage(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Messages reach the signaling client only while it exists. disconnectClient nulls it.
            if (appRtcClient != null) {
                appRtcClient.onSocketMessage(msg);
            }
        }


    }

    @Override
    public void attachListener(garleno.listener.CallListener callback) {
        callEvents = callback;
    }

    @Override
    public void sendText(String msg) {
        LogUtil.error("isP2p", "hello:" + msg);
        if (iceConnected) {
            if (peerConnectionClient != null) {

                peerConnectionClient.sendDataChannelMessage(msg);
            }
        }
        if (this.connectedToRoom) {
            LogUtil.error("isP2p", String.valueOf(peerToPeer));
            if (peerToPeer) {
                onConnectionStarted();
            } else {
                if (appRtcClient != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        appRtcClient.sendMessage(jsonObject);
                    } catch (JSONException e) {
                        // not a JSON message; ignored
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        if (!destroyed) {
            destroyed = true;
            destroyCall();
        }
    }

    /**
     * Clears the proxies first so frames still arriving are dropped rather than handed to
     * renderers released below. The proxies, renderers and remoteSinks are nulled, so this
     * instance cannot be started again.
     */
    private void destroyCall() {
        Log.i("AppRTC", "ondestroy");
        alive = false;
        if (remoteSinkProxy != null) {
            remoteSinkProxy.setTarget(null);
            remoteSinkProxy = null;
        }

        if (localSinkProxy != null) {
            localSinkProxy.setTarget(null);
            localSinkProxy = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }

        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }

        // Direct mode detaches from the socket endpoint it registered with in connectToRoom before
        // closing it. The WebSocket mode leaves the room through the signaling client.
        if (peerToPeer) {
            if (initiator) {
                SocketClient socketClient = SocketClient.getInstance();
                socketClient.removeListener(this);
                socketClient.close();
                releaseClients();
            } else {

                SocketServer socketServer = SocketServer.getInstance();
                socketServer.removeListener(this);
                socketServer.closeClient();
                releaseClients();
            }
        } else {
            Log.i("AppRTC", "ondestroy disconnect");
            disconnectClient();
        }
        TaskExecutor.getInstance().shutdown();
        // Balances the bindService call made in startCall.
        if (activity != null) {
            activity.unbindService(serviceConnection);
            Log.i("AppRTC", "release: activity.unbindService(serviceConnection)");
        }
        // With activity null, later callbacks skip their runOnUiThread work.
        activity = null;
        if (peerConnectionClient != null && !useScreenCapture) {
            Log.i("AppRTC", "release: peerConnectionClient.stopVideoSource()");
            peerConnectionClient.stopVideoSource();
        }
    }

    /**
     * Leaves the room before the peer connection and renderers are released.
     */
    private void disconnectClient() {
        if (appRtcClient != null) {
            appRtcClient.disconnectFromRoom();
            appRtcClient = null;
        }
        releaseClients();
    }

    /**
     * Closes the peer connection before releasing the renderers and file renderer that receive its
     * frames.
     */
    private void releaseClients() {
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            System.out.println("注销资源");
            peerConnectionClient = null;
        }
        if (fileRenderer != null) {
            fileRenderer.release();
            fileRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }
        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }

        if (remoteSinks != null) {
            remoteSinks.clear();
            remoteSinks = null;
        }

    }

    /**
     * The codes reach the listener through onErrorCode. Without a listener, they are only logged.
     */
    private void notifyError(int code) {
        // Callers pass 1 for a peer connection error, 2 for a peer error and 3 for a setup failure
        // in initializeRenderers.
        if (callEvents != null) {
            callEvents.onErrorCode(code);
        } else {
            Log.e("AppRTC", "has destroy");
        }
    }

    /**
     * Defaults for the presenter. Only the setters below can change them, and build returns the
     * presenter typed as UiCallback.
     */
    public static class Builder {
        private boolean initiator = true;
        private SurfaceViewRenderer localRenderer;
        private SurfaceViewRenderer remoteRenderer;
        private boolean videoCallReceiveEnabled = true;
        /**
         * Defaults to false with no setter, so the local renderer is never set up in
         * initializeRenderers.
         */
        private boolean localVideoEnabled = false;
        private boolean enableHardwareAcceleration = true;
        private boolean enableDtls = true;
        private int videoWidth = 0;
        private int videoHeight = 0;
        private boolean captureToTexture = true;
        private boolean mirrorRemote = true;
        private boolean mirrorLocal = true;
        //视频传输帧率
        private int minVideoFps = 0;
        private int maxVideoFps = 0;
        //视频编码格式
        private String videoCodec = "VP9";
        //是否使用硬件转码
        private boolean videoCodecHwAcceleration = true;
        private boolean videoFlexFec = false;
        private int audioStartBitrate = 0;
        private String audioCodec = "ISAC";
        private boolean peerToPeer = false;
        private boolean debugEnabled = false;
        //最大视频码率
        private int maxVideoBitrate = 0;
        private Uri roomUri;
        private String roomId;
        private String fileOutput;
        private int fileWidth = 240;
        private int fileHeight = 320;
        private boolean useScreenCapture = false;
        private int cameraFacing = CameraFacing.FRONT;
        private String callName;

        public Builder() {
        }

        public Builder setInitiator(boolean initiator) {
            this.initiator = initiator;
            return this;
        }

        public Builder setRemoteRenderer(SurfaceViewRenderer remoteRenderer) {
            this.remoteRenderer = remoteRenderer;
            return this;
        }

        public Builder setVideoCallReceiveEnabled(boolean videoCallReceiveEnabled) {
            this.videoCallReceiveEnabled = videoCallReceiveEnabled;
            return this;
        }

        /**
         * Required: createClients calls toString on this value.
         */
        public Builder setRoomUri(Uri uri) {
            roomUri = uri;
            Log.e("AppRTC", "setDelaultRoomUri: " + uri);
            return this;
        }

        public Builder setRoomId(String roomId) {
            Log.e("AppRTC", "setDelaultRoomId: " + roomId);
            this.roomId = roomId;
            return this;
        }


        public UiCallback build() {
            return new CallActivityPresenter(this);
        }
    }

    /**
     * Set only on the direct path by the initiator in onLocalDescription, and read when the peer
     * sends "resendanswer".
     */
    private SessionDescription localSessionDescription;//媒体配置

    /**
     * Leaves an already queued message of the same kind in place and does nothing once the handler
     * has been nulled.
     */
    private void sendDelayedMessage(int what, long delay) {
        if (handler != null) {
            if (!handler.hasMessages(what)) {
                handler.sendEmptyMessageDelayed(what, delay);
            }
        }
    }

    /**
     * Both methods are synchronized because setTarget runs on the main thread while frames arrive
     * on another thread. A null target drops the frame.
     */
    private static class VideoSinkProxy implements VideoSink {
        private VideoSink target;

        private VideoSinkProxy() {
        }

        @Override
        public synchronized void onFrame(VideoFrame videoFrame) {
            if (this.target == null) {
                Logging.d("AppRTC", "Dropping frame in proxy because target is null.");
            } else {
                this.target.onFrame(videoFrame);
            }
        }

        public synchronized void setTarget(VideoSink target) {
            this.target = target;
        }
    }

    /**
     * Guards release so destroyCall runs only once.
     */
    private boolean destroyed = false;
    /**
     * Built in createClients and read by connectToRoom, including its background polling task.
     */
    private SignalingCallbacks.SignalingParams connectionParameters;

    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;

    @Override
    public void onConnectionClosed() {

    }


}
