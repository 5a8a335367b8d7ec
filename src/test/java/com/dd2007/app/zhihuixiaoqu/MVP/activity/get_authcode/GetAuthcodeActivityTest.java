package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The SMS code step of registering and resetting a password (opened from Login with page_type 10001/10002). */
public class GetAuthcodeActivityTest extends AppTestCase {

    private GetAuthcodeActivity open(int pageType) {
        return start(GetAuthcodeActivity.class,
                new Intent(app, GetAuthcodeActivity.class).putExtra("page_type", pageType));
    }

    private static String text(GetAuthcodeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aBadPhoneNumberIsRefusedBeforeAnyRequest() {
        GetAuthcodeActivity screen = open(10001);
        type(screen, R.id.edt_phone_num, "2390000000");

        click(screen, R.id.tv_get_authcode);

        assertEquals("请输入正确手机号", latestToast());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void sentCodeStartsTheCountdownAndOnlyThatCodeLeadsOn() throws Exception {
        backend.answer(UserUrls.yzmUrl, "{\"state\":true,\"msg\":\"发送成功\",\"data\":\"1234\"}");
        GetAuthcodeActivity screen = open(10001);
        click(screen, R.id.btn_next);
        assertEquals("请确认是否获取验证码", latestToast());
        type(screen, R.id.edt_phone_num, "13900000000");

        click(screen, R.id.tv_get_authcode);

        assertEquals("0", backend.requestsTo(UserUrls.yzmUrl).get(0).form.get("userType"));
        assertEquals("发送成功", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading box
        assertEquals("重新获取(60)", text(screen, R.id.tv_get_authcode));
        assertFalse(screen.findViewById(R.id.tv_get_authcode).isEnabled());
        type(screen, R.id.edt_authcode, "4321");
        click(screen, R.id.btn_next);
        assertEquals("请输入正确验证码", latestToast());
        assertNull(nextStarted());
        advance(60_000);
        assertEquals("获取验证码", text(screen, R.id.tv_get_authcode));
        assertTrue(screen.findViewById(R.id.tv_get_authcode).isEnabled());
    }

    @Test
    public void refusedCodeShowsTheReasonAndLetsTheUserRetry() throws Exception {
        backend.answer(UserUrls.lostSmsUrl, "{\"state\":false,\"msg\":\"该手机号未注册\"}");
        GetAuthcodeActivity screen = open(10002);
        type(screen, R.id.edt_phone_num, "13900000000");

        click(screen, R.id.tv_get_authcode);

        assertEquals("该手机号未注册", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading box
        assertEquals("获取验证码", text(screen, R.id.tv_get_authcode));
        assertTrue(screen.findViewById(R.id.tv_get_authcode).isEnabled());
    }
}
