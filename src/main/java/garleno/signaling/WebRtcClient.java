/*
 * Relays WebRTC signaling between a peer connection (PeerEvents) and a room server plus WebSocket
 * channel. onWebSocketReady posts joinRoom to a private HandlerThread, and a successful join comes
 * back through onRoomJoined on that same thread. onWebSocketCreated then opens a
 * WebSocketChannelClient using the link, key and client id saved from the join, so it must come
 * after a successful join. After onOpen sets CONNECTED, outgoing SDP and ICE are sent as JSON.
 * onSocketMessage parses incoming JSON for PeerEvents and forwards unhandled types to the outer
 * ChannelEvents listener.
 */
package garleno.signaling;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.IceCandidate;
import org.webrtc.zzwtec.SessionDescription;

import app.call.TaskExecutor;
import app.channel.ChannelEvents;
import app.channel.WebSocketChannelClient;
import app.log.LogUtil;
import garleno.services.WebSocketService;

public class WebRtcClient implements SignalingCallbacks,ChannelEvents {
  // Use to join a new room and open a signaling channel.

    private TimerTask heartbeatTask;

    /**
     * A java.util.Timer that has been cancelled rejects any later schedule call, and this one is
     * final and cancelled by releaseResources and onClose.
     */
    private final Timer heartbeatTimer = new Timer();

    /**
     * NEW at construction and after each successful join, CONNECTED after onOpen, ERROR after the
     * first reported error, CLOSED after releaseResources.
     */
    private enum State {
    NEW, CONNECTED, CLOSED, ERROR
  }

    /**
     * Written on the handler thread when the room join succeeds; onWebSocketCreated reads
     * socketLink, roomKey and clientId from it.
     */
    private RoomParams roomInfo = null;
    /**
     * The handler thread runs joinRoom and the join callback in order; releaseResources nulls both
     * fields, after which the null checks drop further posts.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Outer listener: gets onOpen and every message whose type this class does not handle itself.
     */
    private ChannelEvents socketListener;
    /**
     * Its wssUrl is the room request URL, and its verbose flag switches on the loopback paths in
     * the send methods and onRoomJoined.
     */
    private SignalingParams roomParams;
    private WebSocketChannelClient signalingClient;
    /**
     * Copied from the joined room; it decides whether offers or answers are accepted and whether
     * outgoing ICE is gated on CONNECTED.
     */
    private boolean initiator;
    private PeerEvents events;
    private State state;
    /**
     * When true, onOpen schedules no heartbeat.
     */
    private boolean heartbeatDisabled = false;
    /**
     * The handler thread starts at once and keeps running until releaseResources quits it.
     */
    public WebRtcClient(PeerEvents events,ChannelEvents listener) {

        this.events = events;
        this.socketListener = listener;
        state = State.NEW;


        handlerThread = new HandlerThread("WSRTCClient");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * A true value turns the periodic heartbeat off for the next onOpen; it changes nothing that
     * is already scheduled.
     */
    @Override
    public void onInitiatorChanged(boolean computeOfferAnswer) {
        heartbeatDisabled = computeOfferAnswer;
    }

    @Override
    public void onWebSocketReady(SignalingParams params,WebSocketService socketService) {
        // Stored before posting so that joinRoom, running later on the handler thread, sees these
        // params; if releaseResources already ran, the handler is null and no join happens.
        this.roomParams = params;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    joinRoom(socketService);
                }
            });
        }


    }


    /**
     * Replaces the params without starting a join.
     */
    @Override
    public void onSignalingParams(SignalingParams params) {
        roomParams = params;
    }

    @Override
    public void disconnectFromRoom() {
        LogUtil.info("xin_webrtc_log","disconnectFromRoom");
        releaseResources();
    }

    /**
     * Requests the room at wssUrl and maps each failure to a different PeerEvents callback: errors
     * go through reportError, an initiator mismatch to onDisconnected, busy to onPeerLeft, not
     * found to onRoomClosed, and full to onChannelClosed.
     */
    private void joinRoom(WebSocketService socketService) {

        String url = getRoomUrl(roomParams);
        RoomClient.RoomListener roomListener = new RoomClient.RoomListener() {
            @Override
            public void onRoomJoined(final RoomParams params) {
                // The success is posted back to the handler thread so roomInfo is written on the
                // same thread as the join; after teardown the result is dropped.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("WSRTCClient", "requested room");
                            roomInfo = params;
                            Log.d("WSRTCClient", "requested room not closed");
                            WebRtcClient.this.onRoomJoined(params);
                        }
                    });
                }
            }



            @Override
            public void onRoomError(String errorMessage) {
                reportError(errorMessage);
            }


            @Override
            public void onInitiatorMismatch() {
                events.onDisconnected();
            }

            @Override
            public void onRoomBusy() {
                events.onPeerLeft();
            }

            @Override
            public void onRoomNotFound() {
              events.onRoomClosed();
            }


            @Override
            public void onRoomFull() {
                events.onChannelClosed();
            }
        };
        socketService.postRequest(roomParams, url, roomListener);
    }

    // Disconnect from room.
    private void releaseResources() {
        LogUtil.debug("WSRTCClient", "Disconnect. Room state: " + state);
        heartbeatTimer.cancel();
        if(heartbeatTask!=null){
            heartbeatTask.cancel();
            heartbeatTimer.purge();

        }


      try {

          if (handler != null) {
              handler.removeCallbacksAndMessages(null);
              handler = null;
          }

          if (handlerThread != null) {
              handlerThread.quit();
              handlerThread = null;

          }
      }catch (Exception e){
          e.printStackTrace();
      }
        if (state == State.CONNECTED) {
            Log.d("WSRTCClient", "Closing room.");
        }
        state = State.CLOSED;
        if (signalingClient != null) {
          TaskExecutor.getInstance().execute (
                new Runnable() {
                  public void run() {
                      signalingClient.disconnect(false);
                  }
                });
        }
    }

  private String getRoomUrl(SignalingParams roomParams) {
      return roomParams.wssUrl;

    }

    @Override
    public void onRoomJoined(RoomParams roomParams) {
        LogUtil.debug("WSRTCClient", "Room connection completed.");
        if (this.roomParams.verbose
                && ! roomParams.initiator) {
            reportError("Loopback room is busy.");
            return;
        }

        initiator = roomParams.initiator;
        state = State.NEW;
        events.onRoomParamsReady(roomParams);
    }

    // Send offer SDP to the other participant.
    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        // Offers are refused until onOpen has marked the channel CONNECTED.
        if (state != State.CONNECTED) {
            reportError("Sending offer SDP in non connected state.");
            return;
        }
        JSONObject json = new JSONObject();
        putJsonField(json, "sdp", sdp.description);
        putJsonField(json, "type", "offer");
        signalingClient.send(json);
        if (roomParams.verbose) {
            // In loopback mode rename this offer to answer and route it back.
            final SessionDescription sdpAnswer = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm("answer"), sdp.description);
            events.onSessionDescription(sdpAnswer);
        }
    }

    // Send answer SDP to the other participant.
    @Override
    public void sendAnswerSdp(final SessionDescription sdp) {
        // Loopback gets its answer from the offer echoed in sendOfferSdp, so here the answer is
        // only logged and dropped.
        if (roomParams.verbose) {
            LogUtil.error("WSRTCClient","Sending answer in loopback mode.");
            return;
        }
        JSONObject json = new JSONObject();
        putJsonField(json, "sdp", sdp.description);
        putJsonField(json, "type", "answer");
        signalingClient.send(json);
    }

    // Send Ice candidate to the other participant.
    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
      // Keys match what onSocketMessage and jsonToIce read back: label is sdpMLineIndex, id is
      // sdpMid, candidate is the SDP line.
      JSONObject json = new JSONObject();
      putJsonField(json, "type", "candidate");
      putJsonField(json, "label", candidate.sdpMLineIndex);
      putJsonField(json, "id", candidate.sdpMid);
      putJsonField(json, "candidate", candidate.sdp);
      // Only the initiator is gated on CONNECTED; a non-initiator sends in any state. In loopback
      // the initiator also delivers its own candidate to PeerEvents.
      if (initiator) {
        if (state != State.CONNECTED) {
          reportError("Sending ICE candidate in non connected state.");
          return;
        }
          if (roomParams.verbose) {
              events.onIceCandidate(candidate);
          }
      }
        signalingClient.send(json);
    }

    @Override
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        // Each candidate becomes an iceToJson object under "candidates"; an empty input still
        // sends an empty array.
        JSONObject json = new JSONObject();
        putJsonField(json, "type", "remove-candidates");
        JSONArray jsonArray = new JSONArray();
        for (final IceCandidate candidate : candidates) {
            jsonArray.put(iceToJson(candidate));
        }
        putJsonField(json, "candidates", jsonArray);
        if (initiator) {
            if (state != State.CONNECTED) {
                reportError("Sending ICE candidate removals in non connected state.");
                return;
            }
            if (roomParams.verbose) {
            }
        }
        signalingClient.send(json);
    }



    // Converts a Java candidate to a JSONObject.
    private JSONObject iceToJson(IceCandidate candidate) {
        JSONObject json = new JSONObject();
        putJsonField(json, "label", candidate.sdpMLineIndex);
        putJsonField(json, "id", candidate.sdpMid);
        putJsonField(json, "candidate", candidate.sdp);
        return json;
    }

    // Converts a JSON candidate to a Java object.
    IceCandidate jsonToIce(JSONObject json) throws JSONException {
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }

    @Override
    public void onOpen() {
        LogUtil.debug("WSRTCClient", "Websocket open connection completed. Registering...");

        // CONNECTED is set before the outer listener is told, so sends made from its onOpen pass
        // the state checks.
        state = State.CONNECTED;
        socketListener.onOpen();
        if (!heartbeatDisabled) {

            heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    final JSONObject heartbeatJson = new JSONObject();
                    putJsonField(heartbeatJson, "type", "hi");
                    signalingClient.send(heartbeatJson);
                }
            };

            // The first "hi" goes out 30000 ms after opening, then one every 30000 ms on the
            // Timer's own thread.
            heartbeatTimer.schedule(heartbeatTask, 30 * 1000, 30 * 1000);
        }
    }

    @Override
    public void onSocketMessage(String s) {

        JSONObject json = null;
        try {
            json = new JSONObject(s);
            // optString yields an empty string when type is missing, so such messages fall to the
            // final branch and go to the outer listener. For example, {"type":"offer","sdp":"..."}
            // reaches onSessionDescription on an initiator but is reported as an error on a
            // receiver; answers are accepted the other way round.
            String type = json.optString("type");
            if (type.equals("candidate")) {
                IceCandidate candidate = new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
                events.onIceCandidate(candidate);
            } else if (type.equals("answer")) {
                if (!initiator) {
                    SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
                    events.onSessionDescription(sdp);
                } else {
                    reportError("Received answer for call initiator: " + s);
                }
            } else if (type.equals("offer")) {
                if (initiator) {
                    SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
                    events.onSessionDescription(sdp);

                } else {
                    reportError("Received offer for call receiver: " + s);
                }
            } else if (type.equals("hi")) {
                // Heartbeats from the peer are only printed, never answered.
                System.out.println("heart");
            } else if (type.equals("remove-candidates")) {
                JSONArray candidateArray = json.getJSONArray("candidates");
                IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
                for (int i = 0; i < candidateArray.length(); ++i) {
                    candidates[i] = jsonToIce(candidateArray.getJSONObject(i));
                }
                events.onIceCandidates(candidates);
            } else {
                socketListener.onSocketMessage(s);

                System.out.println("Unexpected WebSocket message:" + s);
            }
        } catch (JSONException e) {
            LogUtil.error("WebSocketService","json 转换异常");
            socketListener.onSocketMessage(s);
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    @Override
    public void onClose() {
       // Tells PeerEvents onConnectionStarted on close and stops the heartbeat if one was
       // scheduled.
       events.onConnectionStarted();
        if(heartbeatTask!=null&&heartbeatTimer!=null){
            heartbeatTimer.cancel();
            heartbeatTask.cancel();
        }
    }

    /**
     * Always logs, but notifies PeerEvents only on the first error; a later join (NEW) or onOpen
     * (CONNECTED) lets the next error notify again.
     */
    private void reportError(final String errorMessage) {
        LogUtil.error("WSRTCClient",errorMessage);
        if (state != State.ERROR) {
            state = State.ERROR;
            events.onPeerError(errorMessage);
        }
    }

    /**
     * Rethrows org.json's checked exception, thrown for example for a non-finite number, unchecked
     * so callers need no try block.
     */
    private static void putJsonField(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onWebSocketCreated(WebSocketService service) {

        // Registers this object as the channel's event sink, so onOpen, onSocketMessage and
        // onClose come back here; roomInfo must already be set by a successful join.
        signalingClient = new WebSocketChannelClient(this);
        signalingClient.connect(roomInfo.socketLink, roomInfo.roomKey, roomInfo.clientId, service);

    }

    @Override
    public void sendMessage(JSONObject message) {
        // Sends the message as given, with no state check; it is dropped if no channel has been
        // created yet.
        if(signalingClient!=null)
        signalingClient.send(message);
    }


}
