/*
 * Defines the signaling contract between room lookup, the web socket and the peer connection. The
 * outer interface receives room and socket events and sends SDP offers and answers and ICE
 * candidates and their removals. PeerEvents carries signaling results back to the peer side. Two
 * immutable holders carry connection settings: RoomParams, which RoomClient fills from a
 * successful room reply, and SignalingParams, which groups the socket and POST URLs with two
 * flags.
 */
package garleno.signaling;

import java.util.List;

import org.json.JSONObject;
import org.webrtc.zzwtec.IceCandidate;
import org.webrtc.zzwtec.PeerConnection;
import org.webrtc.zzwtec.SessionDescription;

import garleno.services.WebSocketService;

public interface SignalingCallbacks {

    /**
     * Implemented by the peer side to receive remote SDP, single or batched ICE candidates and the
     * room parameters, plus separate events for a peer leaving, the room closing and the channel
     * closing.
     */
    public interface PeerEvents {
        void onSessionDescription(final SessionDescription sdp);

        void onIceCandidate(final IceCandidate candidate);

        void onIceCandidates(final IceCandidate[] candidates);

        void onConnectionStarted();

        void onDisconnected();

        void onRoomParamsReady(RoomParams params);

        void onPeerError(final String description);

        void onPeerLeft();
        void onRoomClosed();
        void onChannelClosed();

    }

    public class SignalingParams {
        public final String wssUrl;
        public final String postUrl;
        public final boolean verbose;
        public final boolean secure;
        public SignalingParams(String wssUrl, String postUrl, boolean verbose, boolean secure){
            this.wssUrl = wssUrl;
            this.postUrl = postUrl;
            this.verbose = verbose;
            this.secure = secure;
        }
    }

    /**
     * When built by RoomClient, initiator is the constructor's value even if the server disagreed;
     * the ICE list is stored as given, not copied.
     */
    public class RoomParams {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String roomKey;
        public final String clientId;
        public final String socketLink;
        public RoomParams(List<PeerConnection.IceServer> iceServers, boolean initiator, String roomKey, String clientId, String socketLink){
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.roomKey = roomKey;
            this.clientId = clientId;
            this.socketLink = socketLink;
        }
    }

    void disconnectFromRoom();

    void onSocketMessage(String message);

    void sendMessage(JSONObject msg);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendOfferSdp(SessionDescription sdp);

    void onSignalingParams(SignalingParams params);

    void onWebSocketReady(SignalingParams params, WebSocketService webSocket);

    void onRoomJoined(RoomParams params);

    void onWebSocketCreated(WebSocketService webSocket);

    void onInitiatorChanged(boolean initiator);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    void sendAnswerSdp(SessionDescription sdp);
}
