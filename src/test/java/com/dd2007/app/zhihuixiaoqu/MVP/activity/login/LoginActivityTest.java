package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password. */
public class LoginActivityTest extends AppTestCase {

    private LoginActivity login;

    @Before
    public void openLogin() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    private void logIn(String phone, String password) {
        type(login, R.id.edt_account, phone);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void signInReachesMainWithItsFourTabs() throws Exception {
        backend.answer(ApiUrls.UserUrls.moveLoginUrl, LOGIN);

        logIn("13800000000", "secret");

        Map<String, String> form = backend.requestsTo(ApiUrls.UserUrls.moveLoginUrl).get(0).form;
        assertEquals("13800000000", form.get("mobile"));
        assertEquals("secret", form.get("password"));
        assertEquals("13800000000-secret", SpHelper.getPhonePassword());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        int[] tabs = {R.id.rb_home, R.id.rb_serve, R.id.rb_hardware, R.id.rb_user};
        String[] tags = {"home", "serve", "smart", "user"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], shown != null && shown.isVisible());
        }
    }

    @Test
    public void refusalShowsTheServersMessageAndStays() throws Exception {
        backend.answer(ApiUrls.UserUrls.moveLoginUrl, "{\"state\":false,\"msg\":\"账号不存在\"}");

        logIn("13800000000", "secret");

        assertEquals("账号不存在", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        logIn("", "secret");
        assertEquals("请输入账号", latestToast());
        logIn("13800000000", "");
        assertEquals("请输入密码", latestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void unauthorisedAnswerLogsOut() throws Exception {
        backend.status(ApiUrls.UserUrls.moveLoginUrl, 401);

        logIn("13800000000", "secret");

        assertEquals("您的账号在别处登录，请重新登录", latestToast());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
