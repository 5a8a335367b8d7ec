package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callSuper;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.UMpushTransmitActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Answer a screen-door-station call (push ldtxsuper). The Baidu RTC room refuses every login. */
public class CallSuperActivityTest extends AppTestCase {

    private static final String LDTXSUPER = "{\"body\":{\"activity\":\"ldtxsuper\"},\"extra\":{\"recordId\":\"rec1\","
            + "\"deviceName\":\"单元门口屏\",\"filePath\":\"\",\"rtcToken\":\"tok\",\"rtcAppId\":\"app1\","
            + "\"rtcRoomName\":\"room9\",\"deviceId\":\"dev1\",\"rtcUserId\":\"7\"}}";

    /** Signs in (microphone allowed), then the station's call arrives as a push and the call screen opens. */
    private CallSuperActivity ring() {
        // the phone plays sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        grant(Manifest.permission.RECORD_AUDIO);
        signIn();
        while (nextStarted() != null) {
            // the main screen the sign-in opened
        }
        Intent push = new Intent(app, UMpushTransmitActivity.class);
        push.putExtra("body", LDTXSUPER);
        Robolectric.buildActivity(UMpushTransmitActivity.class, push).setup();
        Intent intent = nextStarted();
        while (!intent.getComponent().getClassName().equals(CallSuperActivity.class.getName())) {
            intent = nextStarted();
        }
        return start(CallSuperActivity.class, intent);
    }

    @Test
    public void openingTheDoorFromTheCallEndsItThreeSecondsLater() throws Exception {
        backend.answer(GuardUrls.sendOpenGuardUrl, "{\"state\":true}");
        CallSuperActivity call = ring();
        assertEquals("单元门口屏", ((TextView) call.findViewById(R.id.tv_talkback_name)).getText().toString());

        click(call, R.id.ll_open_btn);

        Map<String, String> form = backend.requestsTo(GuardUrls.sendOpenGuardUrl).get(0).form;
        assertEquals("dev1", form.get("deviceId"));
        assertEquals("rec1", form.get("recordId"));
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("开门成功，3s后通话结束", latestToast());
        assertFalse(call.isFinishing());
        advance(3000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void answeringTriesTheRoomWhichRefusesTheLogin() throws Exception {
        CallSuperActivity call = ring();

        click(call, R.id.ll_accept_call);

        assertEquals("对方已挂断", latestToast());
        assertTrue(call.isFinishing());
        assertTrue(backend.requestsTo(GuardUrls.callAnswerUrl).isEmpty());
        assertTrue(backend.requestsTo(GuardUrls.callHangUpUrl).isEmpty());
    }

    @Test
    public void hangingUpBeforeAnsweringRemovesTheCallRecord() throws Exception {
        backend.answer(GuardUrls.callHangUpUrl, "{\"state\":true}");
        CallSuperActivity call = ring();

        click(call, R.id.ll_hangup_call);

        Map<String, String> form = backend.requestsTo(GuardUrls.callHangUpUrl).get(0).form;
        assertEquals("rec1", form.get("recordId"));
        assertEquals(PHONE, form.get("mobile"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void unansweredCallEndsAfterThirtySeconds() throws Exception {
        CallSuperActivity call = ring();

        advance(29000);
        assertFalse(call.isFinishing());
        advance(1000);

        assertEquals("通话未接通", latestToast());
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusedOpenShowsTheReasonAndTheCallGoesOn() throws Exception {
        backend.answer(GuardUrls.sendOpenGuardUrl, "{\"state\":false,\"msg\":\"设备离线\"}");
        CallSuperActivity call = ring();

        click(call, R.id.ll_open_btn);
        advance(3000);

        assertEquals("设备离线", latestToast());
        assertFalse(call.isFinishing());
    }
}
