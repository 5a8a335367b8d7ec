package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.callZZW.CallZZWActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Open the right screen from a push. A vendor-channel notification opens UMpushTransmitActivity
 * with the push JSON as "body"; Umeng's own channel hands the message to the handlers the
 * application registered with PushAgent.
 */
public class UMpushTransmitActivityTest extends AppTestCase {

    private UMpushTransmitActivity tapVendorPush(String push) {
        return start(UMpushTransmitActivity.class, new Intent(app, UMpushTransmitActivity.class).putExtra("body", push));
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The handler the application registered with Umeng's PushAgent (Umeng calls it; it has no getter here). */
    private <T> T registered(String field) throws Exception {
        Field handler = PushAgent.class.getDeclaredField(field);
        handler.setAccessible(true);
        @SuppressWarnings("unchecked")
        T found = (T) handler.get(PushAgent.getInstance(app));
        return found;
    }

    @Test
    public void aNoticePushOpensTheNoticesOverMain() {
        UMpushTransmitActivity push = tapVendorPush(
                "{\"body\":{\"title\":\"公告\",\"activity\":\"ggtz17\"},\"extra\":{\"noticeId\":\"n1\"}}");

        Intent target = nextStarted();
        assertEquals(WYNoticeActivity.class.getName(), className(target));
        assertEquals("n1", target.getStringExtra("noticeId"));
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(push.isFinishing());
    }

    @Test
    public void aPushWithALinkOpensTheWebPage() {
        tapVendorPush("{\"body\":{\"url\":\"http://wy.example/n\"},\"extra\":{\"url\":\"http://wy.example/n?id=5\"}}");

        Intent page = nextStarted();
        assertEquals(WebWYActivity.class.getName(), className(page));
        assertEquals("http://wy.example/n?id=5", page.getStringExtra("wy_url"));
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
    }

    @Test
    public void aPushWithALinkOnlyInItsBodyOpensThatPage() {
        tapVendorPush("{\"body\":{\"url\":\"http://wy.example/n\"}}");

        Intent page = nextStarted();
        assertEquals(WebWYActivity.class.getName(), className(page));
        assertEquals("http://wy.example/n", page.getStringExtra("wy_url"));
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
    }

    @Test
    public void aVisitorKeyPushOpensTheInvitationRecords() {
        signIn();
        tapVendorPush("{\"body\":{\"activity\":\"fkkm\"}}");

        Intent records = nextStarted();
        assertEquals(QueryRecordActivity.class.getName(), className(records));
        QueryRecordActivity screen = start(QueryRecordActivity.class, records);
        assertEquals("邀请记录", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void aPushWithoutATargetOpensMain() {
        tapVendorPush("{\"body\":{\"title\":\"你好\"}}");

        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertNull(nextStarted());
    }

    @Test
    public void anIncomingCallPushOpensTheCallScreenAtOnce() throws Exception {
        UmengMessageHandler handler = registered("messageHandler");

        handler.dealWithNotificationMessage(app, new UMessage(new JSONObject(
                "{\"body\":{\"activity\":\"ldtx\"},\"extra\":{\"roomId\":\"r1\"}}")));

        Intent call = nextStarted();
        assertEquals(CallZZWActivity.class.getName(), className(call));
        assertEquals("r1", call.getStringExtra("roomId"));
    }

    @Test
    public void aRejectedCertificationPushOpensTheFailedResult() throws Exception {
        UmengNotificationClickHandler handler = registered("notificationClickHandler");

        handler.openActivity(app, new UMessage(new JSONObject(
                "{\"body\":{\"activity\":\"fjrz\"},\"extra\":{\"certificationState\":\"false\"}}")));

        Intent result = nextStarted();
        assertEquals(AuthenticationResultActivity.class.getName(), className(result));
        assertEquals(2, result.getIntExtra("result", 0));
    }

    @Test
    public void aLinkPushFromUmengOpensThePageForTheUser() throws Exception {
        signIn();
        UmengNotificationClickHandler handler = registered("notificationClickHandler");

        handler.openUrl(app, new UMessage(new JSONObject(
                "{\"body\":{\"url\":\"http://wy.example/n\"},\"extra\":{\"url\":\"http://wy.example/n?id=5\"}}")));

        Intent page = nextStarted();
        assertEquals(WebWYActivity.class.getName(), className(page));
        assertEquals("http://wy.example/n?id=5&userId=u1&uid=u1&typeForH5=Android&type=2", page.getStringExtra("wy_url"));
    }
}
