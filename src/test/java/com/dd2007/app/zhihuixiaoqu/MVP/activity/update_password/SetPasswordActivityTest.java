package com.dd2007.app.zhihuixiaoqu.MVP.activity.update_password;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ShortForm;

import org.junit.Test;

import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Register, reset a forgotten password (Login → GetAuthcode → SetPassword); change the
 * login password, the pay password (UserInfo → GetAuthcode → SetPassword).
 */
public class SetPasswordActivityTest extends AppTestCase {

    private static final String CODE_SENT = "{\"state\":true,\"msg\":\"发送成功\",\"data\":\"1234\"}";

    /** From the login screen's link to the password screen, with the SMS code typed in. */
    private SetPasswordActivity fromLogin(int linkId, String codeUrl) throws Exception {
        backend.answer(codeUrl, CODE_SENT);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, linkId);
        GetAuthcodeActivity code = start(GetAuthcodeActivity.class, nextStarted());
        type(code, R.id.edt_phone_num, "13900000000");
        click(code, R.id.tv_get_authcode);
        assertEquals("13900000000", backend.requestsTo(codeUrl).get(0).form.get("mobile"));
        type(code, R.id.edt_authcode, "1234");
        tap(code, R.id.btn_next);
        return start(SetPasswordActivity.class, nextStarted());
    }

    /** From a row of the signed-in user's profile screen, with the SMS code typed in. */
    private SetPasswordActivity fromUserInfo(int rowId) throws Exception {
        backend.answer(UserUrls.queryUserInfoUrl, "{\"state\":true,\"data\":{\"id\":\"p1\",\"account\":\""
                + PHONE + "\",\"name\":\"张三\",\"sex\":1}}");
        backend.answer(UserUrls.lostSmsUrl, CODE_SENT);
        signIn();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class));
        click(info, rowId);
        GetAuthcodeActivity code = start(GetAuthcodeActivity.class, nextStarted());
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.edt_phone_num)).getText().toString());
        click(code, R.id.tv_get_authcode);
        type(code, R.id.edt_authcode, "1234");
        tap(code, R.id.btn_next);
        return start(SetPasswordActivity.class, nextStarted());
    }

    /** As GetAuthcode opens it once the code matched. */
    private SetPasswordActivity open(int pageType) {
        ShortForm bean = new ShortForm();
        bean.setCode("13900000000");
        bean.setImage("1234");
        return start(SetPasswordActivity.class, new Intent(app, SetPasswordActivity.class)
                .putExtra("page_type", pageType).putExtra("setPswBean", bean));
    }

    private void tap(Activity activity, int id) {
        assertTrue("enabled", activity.findViewById(id).isEnabled());
        click(activity, id);
    }

    private void setPassword(SetPasswordActivity screen, String password, String again) {
        type(screen, R.id.edt_password, password);
        type(screen, R.id.edt_password2, again);
        click(screen, R.id.btn_confirm);
    }

    @Test
    public void registerSendsTheCodedPhoneAndReturnsToLogin() throws Exception {
        backend.answer(UserUrls.registerUrl, "{\"state\":true,\"data\":{\"id\":\"u2\"}}");
        SetPasswordActivity screen = fromLogin(R.id.tv_sign_in, UserUrls.yzmUrl);
        assertEquals("注册", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());

        setPassword(screen, "abcd1234", "abcd1234");

        Map<String, String> form = backend.requestsTo(UserUrls.registerUrl).get(0).form;
        assertEquals("13900000000", form.get("mobile"));
        assertEquals("abcd1234", form.get("password"));
        assertEquals("1234", form.get("yzm"));
        assertEquals("注册成功", latestToast());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2", next.getStringExtra("userId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        backend.answer(UserUrls.updatePasswordUrl, "{\"state\":true,\"msg\":\"修改成功\"}");
        SetPasswordActivity screen = fromLogin(R.id.tv_alter_password, UserUrls.lostSmsUrl);

        setPassword(screen, "newpass99", "newpass99");

        Map<String, String> form = backend.requestsTo(UserUrls.updatePasswordUrl).get(0).form;
        assertEquals("13900000000", form.get("mobile"));
        assertEquals("newpass99", form.get("password"));
        assertEquals("newpass99", form.get("passwordConfirm"));
        assertEquals("1234", form.get("yzm"));
        assertEquals("修改成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginPasswordIsChangedFromTheProfile() throws Exception {
        backend.answer(UserUrls.updatePasswordUrl, "{\"state\":true,\"msg\":\"修改成功\"}");
        SetPasswordActivity screen = fromUserInfo(R.id.ll_update_login_password);
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());

        setPassword(screen, "changed123", "changed123");

        Map<String, String> form = backend.requestsTo(UserUrls.updatePasswordUrl).get(0).form;
        assertEquals(PHONE, backend.requestsTo(UserUrls.lostSmsUrl).get(0).form.get("mobile"));
        assertEquals("changed123", form.get("password"));
        assertEquals("1234", form.get("yzm"));
        assertEquals("修改成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payPasswordIsSetFromTheProfile() throws Exception {
        backend.answer(UserUrls.updatePayPasswordUrl, "{\"state\":true,\"msg\":\"设置成功\"}");
        SetPasswordActivity screen = fromUserInfo(R.id.ll_update_pay_password);
        assertEquals("修改支付密码", ((TextView) screen.findViewById(R.id.base_title)).getText().toString());

        setPassword(screen, "135790", "135790");

        Map<String, String> form = backend.requestsTo(UserUrls.updatePayPasswordUrl).get(0).form;
        assertEquals("135790", form.get("newPayPwd"));
        assertEquals("135790", form.get("surePayPwd"));
        assertEquals("1234", form.get("yzm"));
        assertEquals("设置成功", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordRulesAreCheckedBeforeAnyRequest() {
        SetPasswordActivity screen = open(10002);
        TextView hint = screen.findViewById(R.id.tv_hint);
        setPassword(screen, "abc1234", "abc1234");
        assertEquals("密码长度不能小于8位或大于16位", hint.getText().toString());
        setPassword(screen, "abcd12345", "abcd12346");
        assertEquals("两次密码输入不一致", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());

        SetPasswordActivity pay = open(10003);
        setPassword(pay, "12345", "12345");
        assertEquals("请输入6位支付密码", ((TextView) pay.findViewById(R.id.tv_hint)).getText().toString());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void referralCodeIsCheckedAndRecordedForTheNewUser() throws Exception {
        backend.answer(UserUrls.checkRecommendCodeUrl, "{\"state\":true,\"data\":{\"userId\":\"r1\",\"type\":2}}");
        backend.answer(UserUrls.registerUrl, "{\"state\":true,\"data\":{\"id\":\"u2\"}}");
        backend.answer(UserUrls.saveRecommendRecordUrl, "{\"state\":true}");
        SetPasswordActivity screen = open(10001);
        type(screen, R.id.edt_recommendCode, "R100");

        setPassword(screen, "abcd1234", "abcd1234");

        BackendStandIn.Recorded check = backend.requestsTo(UserUrls.checkRecommendCodeUrl).get(0);
        assertEquals("GET", check.method);
        assertTrue(check.url, check.url.contains("recommendCode=R100"));
        assertEquals("13900000000", backend.requestsTo(UserUrls.registerUrl).get(0).form.get("mobile"));
        Map<String, String> record = backend.requestsTo(UserUrls.saveRecommendRecordUrl).get(0).form;
        assertEquals("u2", record.get("userId"));
        assertEquals("r1", record.get("recommendUserId"));
        assertEquals("2", record.get("recommendType"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusedReferralCodeOrRegistrationKeepsTheUserHere() throws Exception {
        backend.answer(UserUrls.checkRecommendCodeUrl, "{\"state\":false}");
        backend.answer(UserUrls.registerUrl, "{\"state\":false,\"msg\":\"该手机号已注册\"}");
        SetPasswordActivity screen = open(10001);
        type(screen, R.id.edt_recommendCode, "BAD");
        setPassword(screen, "abcd1234", "abcd1234");
        assertEquals("推荐码错误，请重新输入", latestToast());
        assertTrue(backend.requestsTo(UserUrls.registerUrl).isEmpty());

        type(screen, R.id.edt_recommendCode, "");
        click(screen, R.id.btn_confirm);

        assertEquals("该手机号已注册", latestToast());
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payBoardPromptsForAPayPasswordAndRefreshesOnceSet() throws Exception {
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":false}");
        backend.answer(UserUrls.lostSmsUrl, CODE_SENT);
        backend.answer(UserUrls.updatePayPasswordUrl, "{\"state\":true,\"msg\":\"设置成功\"}");
        signIn();
        PayWayBoard board = start(PayWayBoard.class, new Intent(app, PayWayBoard.class).putExtra("board_money", "10"));
        TextView pay = board.findViewById(R.id.btn_board_pay);
        assertEquals("未设置支付密码，点击设置", pay.getText().toString());
        click(board, R.id.btn_board_pay);
        GetAuthcodeActivity code = start(GetAuthcodeActivity.class, nextStarted());
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.edt_phone_num)).getText().toString());
        click(code, R.id.tv_get_authcode);
        type(code, R.id.edt_authcode, "1234");
        tap(code, R.id.btn_next);
        SetPasswordActivity screen = start(SetPasswordActivity.class, nextStarted());
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":true}");

        setPassword(screen, "246800", "246800");

        assertEquals("246800", backend.requestsTo(UserUrls.updatePayPasswordUrl).get(0).form.get("newPayPwd"));
        assertEquals("设置成功", latestToast());
        assertEquals("立即支付", pay.getText().toString());
    }
}
