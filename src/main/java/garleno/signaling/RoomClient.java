/*
 * Fetches a room's joining details with an HTTP GET and turns the reply into RoomListener calls.
 * requestRoom builds an HttpRequest whose callback sends errors to onRoomError and response bodies
 * to handleResponse. handleResponse either reports a room status (not found, busy, full) or parses
 * the ICE servers, keys and links into a RoomParams that it passes to onRoomJoined. The listener,
 * initiator flag, URL and room id are fixed at construction, and each requestRoom call replaces
 * the stored request.
 */
package garleno.signaling;

import android.util.Log;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.PeerConnection;

import app.log.HttpRequest;
import app.log.LogUtil;

public class RoomClient {
    private final String roomId;
    private final String url;
    private final boolean debug;
    private final RoomListener listener;
    private HttpRequest request;
    private boolean initiator;
    /**
     * The Boolean initiator is unboxed into the primitive field, so a null argument throws
     * NullPointerException; listener may be null, and then errors are only logged and responses
     * are ignored.
     */
    public RoomClient(Boolean initiator, boolean debug, String url, String roomId, RoomListener listener){
        this.debug = debug;
        this.url = url;
        this.roomId = roomId;
        this.listener = listener;
        this.initiator = initiator;
    }
    public void requestRoom(){
        Log.e("RoomRTCClient", "makeRequest: " + url + ", " + roomId);
        request = new HttpRequest("GET", url, roomId, new HttpRequest.ResponseCallback() {
            @Override
            public void onError(String error) {
                LogUtil.error("RoomRTCClient", "Room connection error: " + error);
                if(listener != null){
                    listener.onRoomError(error);
                }
            }

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
        });
        request.execute();
    }

    private void handleResponse(String response) {
        LogUtil.debug("RoomRTCClient", "Room response: " + response);
        if(listener == null){
            return;
        }

        // A body containing {"room": is treated as a status reply, not a join reply. "noroom",
        // "busy" and "full" map to their listener methods, and any other value calls nothing. A
        // parse failure is only printed, so the listener hears nothing in those cases. Because
        // this is a plain substring search, the key must appear with no space before the colon.
        if (response.indexOf("{\"room\":") >= 0) {
            try {
                LogUtil.info("xin_webrtc_log", response);
                JSONObject roomJson = new JSONObject(response);
                String roomResult = roomJson.getString("room");
                if (roomResult.equals("noroom")) {
                    listener.onRoomNotFound();
                } else if (roomResult.equals("busy")) {
                    listener.onRoomBusy();
                } else if (roomResult.equals("full")) {
                    listener.onRoomFull();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            JSONObject roomJson = new JSONObject(response);
            // pcConfig holds JSON encoded as a string, not a nested object, so it is read as text
            // and parsed again in parseIceServers. If any of these fields is missing, a
            // JSONException is thrown and reported through onRoomError.
            LinkedList<PeerConnection.IceServer> iceServers = parseIceServers(roomJson.getString("pcConfig"));
            String roomKey = roomJson.getString("roomKey");
            String clientId = roomJson.getString("me");
            String socketLink = roomJson.getString("tcpLink");
            String linkSite = roomJson.getString("roomLink");
            boolean initer;
            // A server value of "0" marks this client as the initiator: "0" gives initer true,
            // while "1" or any other string gives false.
            if (roomJson.getString("initiator").equals("0")) {
                initer = true;
            } else {
                initer = false;
            }
            // On a disagreement the listener is told, but the RoomParams built below still carries
            // the constructor's initiator value, not the server's.
            if(this.initiator != initer){
                LogUtil.info("xin_webrtc_log", "initiator="+initer+",initer="+this.initiator+".不同");
                listener.onInitiatorMismatch();
            }
            SignalingCallbacks.RoomParams params =
                    new SignalingCallbacks.RoomParams(iceServers, this.initiator, roomKey, clientId, socketLink);
            listener.onRoomJoined(params);
        } catch (JSONException e) {
            listener.onRoomError("Room JSON parsing error: " + e.toString());
        }

    }
    /**
     * Each iceServers entry must have a url; a missing username or credential defaults to an empty
     * string, and every server uses the secure TLS certificate policy. The list keeps the JSON
     * array's order, and an empty array yields an empty list.
     */
    private LinkedList<PeerConnection.IceServer> parseIceServers(String response)
            throws JSONException {
        JSONObject json = new JSONObject(response);
        JSONArray servers = json.getJSONArray("iceServers");
        LinkedList<PeerConnection.IceServer> iceservers = new LinkedList<>();
        for (int i=0;i<servers.length();i++){
            JSONObject ob = servers.getJSONObject(i);
            String url = ob.getString("url");
            String credential = ob.has("credential") ? ob.getString("credential") : "";
            String username = ob.has("username") ? ob.getString("username") : "";
            PeerConnection.IceServer server = new PeerConnection.IceServer(url, username, credential, PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE);
            iceservers.add(server);
        }
        return iceservers;
    }
    // Receives the outcome of the room request.
    public interface RoomListener {
        void onRoomJoined(SignalingCallbacks.RoomParams params);
        void onInitiatorMismatch();
        void onRoomError(String description);
        void onRoomFull();
        void onRoomNotFound();
        void onRoomBusy();
    }
}
