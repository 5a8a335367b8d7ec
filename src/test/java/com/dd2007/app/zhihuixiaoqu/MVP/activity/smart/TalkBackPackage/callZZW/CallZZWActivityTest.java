package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.UMpushTransmitActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.IntercomUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import garleno.services.WebSocketService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Answer a door-unit video call (push ldtx → CallZZWActivity). The room server and the vendor
 * WebRTC are outside: the room request reaches the backend stand-in, which has no room.
 */
public class CallZZWActivityTest extends AppTestCase {

    private static final String LDTX = "{\"body\":{\"activity\":\"ldtx\"},\"extra\":{\"homeId\":\"room1\","
            + "\"homeUri\":\"http://room.intercom.example/android/room1\",\"captureKey\":\"c1\",\"callName\":\"1单元门口机\","
            + "\"serialNumber\":\"sn1\",\"intercomId\":\"i1\"}}";

    /** Signs in, then the door unit's call arrives as a push and the call screen opens. */
    private CallZZWActivity ring() {
        // the phone plays its ringtone, and the system binds the app's declared signalling service
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        WebSocketService service = Robolectric.setupService(WebSocketService.class);
        Intent bind = new Intent(app, WebSocketService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, WebSocketService.class), service.onBind(bind));
        signIn();
        while (nextStarted() != null) {
            // the main screen the sign-in opened
        }
        Intent push = new Intent(app, UMpushTransmitActivity.class);
        push.putExtra("body", LDTX);
        Robolectric.buildActivity(UMpushTransmitActivity.class, push).setup();
        Intent intent = nextStarted();
        while (!intent.getComponent().getClassName().equals(CallZZWActivity.class.getName())) {
            intent = nextStarted();
        }
        return start(CallZZWActivity.class, intent);
    }

    /** The room client asks its server on a thread of its own: waits for the screen to hear the answer. */
    private String awaitToast(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(latestToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return latestToast();
    }

    private static String text(CallZZWActivity call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    @Test
    public void acceptingJoinsTheRoomAndOpeningTheDoorEndsTheCall() throws Exception {
        backend.answer(IntercomUrls.connectUrl, "{\"state\":true}");
        backend.answer(IntercomUrls.openDeviceUrl, "{\"state\":true,\"msg\":\"开门成功\"}");
        CallZZWActivity call = ring();
        assertEquals("1单元门口机", text(call, R.id.tv_talkback_name));
        assertEquals(View.GONE, call.findViewById(R.id.ll_accept_call).getVisibility());
        advance(3000);

        click(call, R.id.ll_accept_call);
        advance(1000);

        assertEquals("sn1", backend.requestsTo(IntercomUrls.connectUrl).get(0).form.get("serialNumber"));
        assertEquals("onChanne连接错误", awaitToast("onChanne连接错误"));
        assertEquals(1, backend.requestsTo("http://room.intercom.example/ios/room1").size());
        assertEquals(View.GONE, call.findViewById(R.id.ll_accept_call).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_micmute).getVisibility());
        assertTrue(text(call, R.id.callTimeTv).matches("\\d\\d:\\d\\d"));

        click(call, R.id.ll_open_btn);
        Map<String, String> open = backend.requestsTo(IntercomUrls.openDeviceUrl).get(0).form;
        assertEquals("i1", open.get("intercomId"));
        assertEquals("sn1", open.get("serialNumber"));
        assertEquals("开门成功", latestToast());
        advance(3000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void hangingUpBeforeAnsweringEndsTheCall() throws Exception {
        CallZZWActivity call = ring();

        click(call, R.id.ll_hangup_call);
        assertFalse(call.isFinishing());
        advance(3000);

        assertTrue(call.isFinishing());
        assertTrue(backend.requestsTo(IntercomUrls.connectUrl).isEmpty());
        assertTrue(backend.requestsTo(IntercomUrls.openDeviceUrl).isEmpty());
    }

    @Test
    public void aSignallingLinkWithAPartMissingLeavesTheServiceWorking() throws Exception {
        ServiceController<WebSocketService> signalling = Robolectric.buildService(WebSocketService.class)
                .create().startCommand(0, 1);
        try (ServerSocket room = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            room.setSoTimeout(5000);
            signalling.get().sendMessage("localhost/" + room.getLocalPort() + "/room1");
            signalling.get().sendMessage("localhost/" + room.getLocalPort() + "/room1/u1");

            try (Socket joined = room.accept()) {
                String open = new BufferedReader(new InputStreamReader(joined.getInputStream())).readLine();
                assertEquals("{\"r\":\"room1\",\"u\":\"u1\",\"t\":\"open\"}", open);
            }
        }
        signalling.destroy();
    }

    @Test
    public void muteButtonSwitchesTheMicrophone() throws Exception {
        CallZZWActivity call = ring();
        advance(3000);
        click(call, R.id.ll_accept_call);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        click(call, R.id.ll_micmute);
        assertFalse(audio.isMicrophoneMute());
        assertEquals("打开", text(call, R.id.tv_micmute));
        click(call, R.id.ll_micmute);
        assertTrue(audio.isMicrophoneMute());
        assertEquals("关闭", text(call, R.id.tv_micmute));
    }
}
