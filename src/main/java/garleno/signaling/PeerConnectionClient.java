package garleno.signaling;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.zzwtec.AudioSource;
import org.webrtc.zzwtec.AudioTrack;
import org.webrtc.zzwtec.DataChannel;
import org.webrtc.zzwtec.EglBase;
import org.webrtc.zzwtec.IceCandidate;
import org.webrtc.zzwtec.MediaConstraints;
import org.webrtc.zzwtec.MediaStream;
import org.webrtc.zzwtec.MediaStreamTrack;
import org.webrtc.zzwtec.PeerConnection;
import org.webrtc.zzwtec.PeerConnectionFactory;
import org.webrtc.zzwtec.RtpParameters;
import org.webrtc.zzwtec.RtpSender;
import org.webrtc.zzwtec.SdpObserver;
import org.webrtc.zzwtec.SessionDescription;
import org.webrtc.zzwtec.SurfaceViewRenderer;
import org.webrtc.zzwtec.VideoCapturer;
import org.webrtc.zzwtec.VideoSource;
import org.webrtc.zzwtec.VideoTrack;

/**
 * One WebRTC peer connection of a call: local audio and camera tracks, the remote video on the
 * remote renderer, a data channel for text, and the offer/answer and ICE candidate exchange.
 * All work runs in order on one background thread shared by every call, and the events are
 * reported from that thread.
 */
public class PeerConnectionClient {

    private static final String TAG = "PCRTCClient";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String VIDEO_TRACK_TYPE = "video";
    private static final int HD_VIDEO_WIDTH = 1280;
    private static final int HD_VIDEO_HEIGHT = 720;
    private static final int DEFAULT_VIDEO_FPS = 30;
    private static final int BPS_IN_KBPS = 1000;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context appContext;
    private final EglBase eglBase;
    private final PeerConnectionParameters peerConnectionParameters;
    private final PeerConnectionEvents events;
    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();

    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private MediaStream mediaStream;
    private MediaConstraints audioConstraints;
    private MediaConstraints sdpMediaConstraints;
    private SurfaceViewRenderer localRender;
    private SurfaceViewRenderer remoteRender;
    private VideoCapturer videoCapturer;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private VideoTrack remoteVideoTrack;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private RtpSender localVideoSender;
    private DataChannel dataChannel;
    private boolean videoCapturerStopped = true;
    private int videoWidth;
    private int videoHeight;
    private int videoFps;
    /**
     * Remote candidates that arrive before the remote description is set wait here.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    private boolean isError;

    public PeerConnectionClient(Context appContext, EglBase eglBase, PeerConnectionParameters peerConnectionParameters, PeerConnectionEvents events) {
        this.appContext = appContext;
        this.eglBase = eglBase;
        this.peerConnectionParameters = peerConnectionParameters;
        this.events = events;
    }

    public void createPeerConnectionFactory(final PeerConnectionFactory.Options options) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                isError = false;
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(appContext)
                        .setEnableInternalTracer(peerConnectionParameters.enableTracing)
                        .createInitializationOptions());
                factory = PeerConnectionFactory.builder().setOptions(options).createPeerConnectionFactory();
                Log.d(TAG, "Peer connection factory created.");
            }
        });
    }

    /**
     * videoCapturer may be null (no camera of the wanted facing), and then no local video is
     * sent. The data channel carries the label given, for text from sendDataChannelMessage.
     */
    public void createPeerConnection(final SurfaceViewRenderer localRender, final SurfaceViewRenderer remoteRender,
                                     final VideoCapturer videoCapturer, final SignalingCallbacks.RoomParams roomParams,
                                     final String dataChannelLabel) {
        this.localRender = localRender;
        this.remoteRender = remoteRender;
        this.videoCapturer = videoCapturer;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    createMediaConstraintsInternal();
                    createPeerConnectionInternal(roomParams, dataChannelLabel);
                } catch (Exception e) {
                    reportError("Failed to create peer connection: " + e.getMessage());
                }
            }
        });
    }

    private void createMediaConstraintsInternal() {
        videoWidth = peerConnectionParameters.videoWidth;
        videoHeight = peerConnectionParameters.videoHeight;
        videoFps = peerConnectionParameters.maxVideoFps;
        // 0 means no size or frame rate was asked for, so HD at 30 fps is used.
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = HD_VIDEO_WIDTH;
            videoHeight = HD_VIDEO_HEIGHT;
        }
        if (videoFps == 0) {
            videoFps = DEFAULT_VIDEO_FPS;
        }

        audioConstraints = new MediaConstraints();
        if (peerConnectionParameters.audioProcessingDisabled) {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        }

        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(peerConnectionParameters.videoCallReceiveEnabled)));
        sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement",
                String.valueOf(peerConnectionParameters.enableDtls)));
    }

    private void createPeerConnectionInternal(SignalingCallbacks.RoomParams roomParams, String dataChannelLabel) {
        if (factory == null || isError) {
            Log.e(TAG, "Peerconnection factory is not created");
            return;
        }
        queuedRemoteCandidates = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(roomParams.iceServers);
        peerConnection = factory.createPeerConnection(rtcConfig, pcObserver);

        DataChannel.Init init = new DataChannel.Init();
        init.ordered = true;
        dataChannel = peerConnection.createDataChannel(dataChannelLabel, init);
        dataChannel.registerObserver(new DataChannelObserver(dataChannel));

        mediaStream = factory.createLocalMediaStream("ARDAMS");
        if (peerConnectionParameters.localVideoEnabled && videoCapturer != null) {
            videoSource = factory.createVideoSource(false);
            localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            localVideoTrack.setEnabled(true);
            if (localRender != null) {
                localVideoTrack.addSink(localRender);
            }
            mediaStream.addTrack(localVideoTrack);
            videoCapturer.startCapture(videoWidth, videoHeight, videoFps);
            videoCapturerStopped = false;
        }
        if (peerConnectionParameters.enableAudio) {
            audioSource = factory.createAudioSource(audioConstraints);
            localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
            localAudioTrack.setEnabled(true);
            mediaStream.addTrack(localAudioTrack);
        }
        peerConnection.addStream(mediaStream);
        findVideoSender();
        Log.d(TAG, "Peer connection created.");
    }

    private void findVideoSender() {
        for (RtpSender sender : peerConnection.getSenders()) {
            MediaStreamTrack track = sender.track();
            if (track instanceof VideoTrack) {
                localVideoSender = sender;
            }
        }
    }

    public void createOffer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "PC Create OFFER");
                    peerConnection.createOffer(sdpObserver, sdpMediaConstraints);
                }
            }
        });
    }

    public void createAnswer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "PC create ANSWER");
                    peerConnection.createAnswer(sdpObserver, sdpMediaConstraints);
                }
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "Set remote SDP.");
                    peerConnection.setRemoteDescription(sdpObserver, sdp);
                }
            }
        });
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    if (queuedRemoteCandidates != null) {
                        queuedRemoteCandidates.add(candidate);
                    } else {
                        peerConnection.addIceCandidate(candidate);
                    }
                }
            }
        });
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection == null || isError) {
                    return;
                }
                // Queued candidates are added first, so the removal applies to them as well.
                drainCandidates();
                peerConnection.removeIceCandidates(candidates);
            }
        });
    }

    private void drainCandidates() {
        if (queuedRemoteCandidates != null) {
            Log.d(TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    /**
     * Caps the sent video at maxBitrateKbps on every encoding of the local video sender.
     */
    public void setVideoMaxBitrate(final int maxBitrateKbps) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection == null || localVideoSender == null || isError) {
                    return;
                }
                RtpParameters parameters = localVideoSender.getParameters();
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    encoding.maxBitrateBps = maxBitrateKbps * BPS_IN_KBPS;
                }
                if (!localVideoSender.setParameters(parameters)) {
                    Log.e(TAG, "RtpSender.setParameters failed.");
                }
            }
        });
    }

    /**
     * Text goes out only while the data channel is open.
     */
    public void sendDataChannelMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (dataChannel == null || dataChannel.state() != DataChannel.State.OPEN) {
                    Log.w(TAG, "Data channel not open, message dropped: " + message);
                    return;
                }
                ByteBuffer buffer = ByteBuffer.wrap(message.getBytes(Charset.forName("UTF-8")));
                dataChannel.send(new DataChannel.Buffer(buffer, false));
            }
        });
    }

    /**
     * Restarts a camera stopped by stopVideoSource. Before the peer connection exists there is
     * no camera yet; createPeerConnection starts it.
     */
    public void startVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && videoCapturerStopped && localVideoTrack != null) {
                    Log.d(TAG, "Restart video source.");
                    videoCapturer.startCapture(videoWidth, videoHeight, videoFps);
                    videoCapturerStopped = false;
                }
            }
        });
    }

    public void stopVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && !videoCapturerStopped) {
                    Log.d(TAG, "Stop video source.");
                    try {
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    videoCapturerStopped = true;
                }
            }
        });
    }

    /**
     * Frees the connection, the tracks and the camera, then reports onPeerConnectionClosed.
     */
    public void close() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeInternal();
            }
        });
    }

    private void closeInternal() {
        Log.d(TAG, "Closing peer connection.");
        if (dataChannel != null) {
            dataChannel.dispose();
            dataChannel = null;
        }
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            videoCapturerStopped = true;
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        localRender = null;
        remoteRender = null;
        events.onPeerConnectionClosed();
    }

    /**
     * Only the first error is reported.
     */
    private void reportError(String errorMessage) {
        Log.e(TAG, "Peerconnection error: " + errorMessage);
        if (!isError) {
            isError = true;
            events.onPeerConnectionError(errorMessage);
        }
    }

    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            events.onLocalIceCandidate(candidate);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            events.onIceCandidatesRemoved(candidates);
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            Log.d(TAG, "IceConnectionState: " + newState);
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                events.onIceConnected();
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                events.onIceDisconnected();
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                reportError("ICE connection failed.");
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.d(TAG, "IceGatheringState: " + newState);
        }

        /**
         * The remote video goes to the remote renderer.
         */
        @Override
        public void onAddStream(final MediaStream stream) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || isError) {
                        return;
                    }
                    if (stream.videoTracks.size() == 1) {
                        remoteVideoTrack = stream.videoTracks.get(0);
                        remoteVideoTrack.setEnabled(true);
                        if (remoteRender != null) {
                            remoteVideoTrack.addSink(remoteRender);
                        }
                    }
                }
            });
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
            remoteVideoTrack = null;
        }

        @Override
        public void onDataChannel(DataChannel channel) {
            Log.d(TAG, "New data channel " + channel.label());
            channel.registerObserver(new DataChannelObserver(channel));
        }

        @Override
        public void onRenegotiationNeeded() {
        }
    }

    /**
     * An open channel reports onConnected and a closed one onConnectionClosed; text received on
     * it is passed on through onStatusMessage.
     */
    private class DataChannelObserver implements DataChannel.Observer {
        private final DataChannel channel;

        DataChannelObserver(DataChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onBufferedAmountChange(long previousAmount) {
        }

        @Override
        public void onStateChange() {
            DataChannel.State state = channel.state();
            Log.d(TAG, "Data channel state changed: " + channel.label() + ": " + state);
            if (state == DataChannel.State.OPEN) {
                events.onConnected();
            } else if (state == DataChannel.State.CLOSED) {
                events.onConnectionClosed();
            }
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            if (buffer.binary) {
                Log.d(TAG, "Received binary msg over " + channel.label());
                return;
            }
            ByteBuffer data = buffer.data;
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            events.onStatusMessage(new String(bytes, Charset.forName("UTF-8")));
        }
    }

    /**
     * A created description is applied locally and then reported for sending to the other side.
     * Once the remote description is applied, the queued remote candidates are added.
     */
    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection != null && !isError) {
                        Log.d(TAG, "Set local SDP from " + sdp.type);
                        peerConnection.setLocalDescription(sdpObserver, sdp);
                        events.onLocalDescription(sdp);
                    }
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection != null && !isError && peerConnection.getRemoteDescription() != null) {
                        drainCandidates();
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    }

    /**
     * Events of the peer connection, reported from its background thread.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onLocalIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        /**
         * The data channel is open.
         */
        void onConnected();

        /**
         * The data channel closed.
         */
        void onConnectionClosed();

        void onPeerConnectionClosed();

        /**
         * Text received on the data channel.
         */
        void onStatusMessage(String message);

        void onPeerConnectionError(String description);
    }

    /**
     * Call settings, fixed for the whole call. maxVideoBitrate (kbps) is not set by the
     * constructor; 0 leaves the video bitrate uncapped.
     */
    public static class PeerConnectionParameters {
        public final boolean ignoreNetworkMask;
        public final boolean enableAudio;
        public final int videoWidth;
        public final int videoHeight;
        public final int minVideoFps;
        public final int maxVideoFps;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean audioProcessing;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean videoFlexFec;
        public final boolean openSlesEnabled;
        public final boolean disableBuiltInAec;
        public final boolean disableBuiltInAgc;
        public final boolean disableBuiltInNs;
        public final boolean enableLevelControl;
        public final boolean audioProcessingDisabled;
        public final boolean videoCallReceiveEnabled;
        public final boolean localVideoEnabled;
        public final boolean enableTracing;
        public final boolean enableDtls;
        public final int cameraFacing;
        public final boolean peerToPeer;
        public final boolean enableHardwareAcceleration;
        public int maxVideoBitrate;

        public PeerConnectionParameters(boolean ignoreNetworkMask, boolean enableAudio, int videoWidth, int videoHeight,
                                        int minVideoFps, int maxVideoFps, String videoCodec, boolean videoCodecHwAcceleration,
                                        boolean audioProcessing, int audioStartBitrate, String audioCodec, boolean videoFlexFec,
                                        boolean openSlesEnabled, boolean disableBuiltInAec, boolean disableBuiltInAgc,
                                        boolean disableBuiltInNs, boolean enableLevelControl, boolean audioProcessingDisabled,
                                        boolean videoCallReceiveEnabled, boolean localVideoEnabled, boolean enableTracing,
                                        boolean enableDtls, int cameraFacing, boolean peerToPeer, boolean enableHardwareAcceleration) {
            this.ignoreNetworkMask = ignoreNetworkMask;
            this.enableAudio = enableAudio;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.minVideoFps = minVideoFps;
            this.maxVideoFps = maxVideoFps;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.audioProcessing = audioProcessing;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.videoFlexFec = videoFlexFec;
            this.openSlesEnabled = openSlesEnabled;
            this.disableBuiltInAec = disableBuiltInAec;
            this.disableBuiltInAgc = disableBuiltInAgc;
            this.disableBuiltInNs = disableBuiltInNs;
            this.enableLevelControl = enableLevelControl;
            this.audioProcessingDisabled = audioProcessingDisabled;
            this.videoCallReceiveEnabled = videoCallReceiveEnabled;
            this.localVideoEnabled = localVideoEnabled;
            this.enableTracing = enableTracing;
            this.enableDtls = enableDtls;
            this.cameraFacing = cameraFacing;
            this.peerToPeer = peerToPeer;
            this.enableHardwareAcceleration = enableHardwareAcceleration;
        }
    }
}
