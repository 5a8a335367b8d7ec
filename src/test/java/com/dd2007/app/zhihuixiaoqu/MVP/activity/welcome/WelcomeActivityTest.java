package com.dd2007.app.zhihuixiaoqu.MVP.activity.welcome;

import android.Manifest;
import android.content.Intent;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start the app and get signed in automatically. */
public class WelcomeActivityTest extends AppTestCase {

    private static final long ELEVEN_DAYS = 11L * 24 * 60 * 60 * 1000;

    private Intent launch() {
        start(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        return nextStarted();
    }

    @Test
    public void savedLoginSignsInAndOpensMain() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        SpHelper.setPhonePassword("13800000000-sec-ret"); // a password may hold '-'
        backend.answer(ApiUrls.UserUrls.moveLoginUrl, LOGIN);

        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> form = backend.requestsTo(ApiUrls.UserUrls.moveLoginUrl).get(0).form;
        assertEquals("13800000000", form.get("mobile"));
        assertEquals("sec-ret", form.get("password"));
        assertEquals("u1", BaseApplication.getUser().getUserId());
        assertEquals("house1", BaseApplication.getHomeDetailBean().getHouseId());
    }

    @Test
    public void noSavedLoginOpensLoginAfterTheSplash() {
        assertNull(launch());
        advance(2000);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void savedLoginWithoutThePhonePermissionOpensLogin() {
        SpHelper.setPhonePassword("13800000000-secret");

        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void refusedSignInWithAnOldTokenOpensLogin() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        SpHelper.setPhonePassword("13800000000-wrong");
        backend.answer(ApiUrls.UserUrls.moveLoginUrl, "{\"state\":false,\"msg\":\"密码错误\"}");

        Intent next = launch();

        assertEquals("密码错误", latestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpHelper.getPhonePassword());
    }

    @Test
    public void unreachableServerKeepsAFreshSessionAndDropsAnOldOne() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        SpHelper.setPhonePassword("13800000000-secret");
        backend.shutdown();

        SpHelper.setTokenTimestamp(System.currentTimeMillis() - 60_000);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        SpHelper.setTokenTimestamp(System.currentTimeMillis() - ELEVEN_DAYS);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
