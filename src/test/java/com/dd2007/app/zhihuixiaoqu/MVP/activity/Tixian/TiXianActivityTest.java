package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PayUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdraw my balance. */
public class TiXianActivityTest extends AppTestCase {

    /** My balance shows 500 and opens the withdrawal with it. */
    private TiXianActivity openFromMyBalance(boolean passwordSet) throws Exception {
        signIn();
        backend.answer(PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"500\"}}");
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":" + passwordSet + "}");
        MyMoneyActivity money = start(MyMoneyActivity.class, new Intent(app, MyMoneyActivity.class));
        click(money, R.id.tv_withdraw);
        return start(TiXianActivity.class, nextStarted());
    }

    private void enterPassword(TiXianActivity screen, int... keys) {
        ShadowActivity.IntentForResult call = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        nextStarted();
        assertEquals(InputPwdActivity.class.getName(), call.intent.getComponent().getClassName());
        InputPwdActivity pad = start(InputPwdActivity.class, call.intent);
        GridView keypad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key : keys) {
            keypad.performItemClick(null, key, key);
        }
        ShadowActivity shadow = Shadows.shadowOf(pad);
        Shadows.shadowOf(screen).receiveResult(call.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    private void withdraw(TiXianActivity screen, String account, String amount) {
        type(screen, R.id.edtv_account, account);
        type(screen, R.id.edtv_tixianMoney, amount);
        click(screen, R.id.tv_tixian);
    }

    @Test
    public void aWithdrawalIsSignedAndSubmitted() throws Exception {
        TiXianActivity screen = openFromMyBalance(true);
        assertEquals("可提现金额:500.0元", ((TextView) screen.findViewById(R.id.tv_canTixianMoney)).getText().toString());
        backend.answer(UserUrls.comparePayPasswordUrl, "{\"state\":true}");
        backend.answer(UserUrls.tokenSwitchSignUrl, "{\"state\":true,\"data\":\"SIGN1\"}");
        backend.answer(PayUrls.cashWithdrawalUrl, "{\"state\":true,\"data\":\"提现申请已提交\"}");

        withdraw(screen, PHONE, "300");
        enterPassword(screen, 8, 10, 0, 1, 2, 3);

        BackendStandIn.Recorded check = backend.requestsTo(UserUrls.comparePayPasswordUrl).get(0);
        assertEquals("901234", check.form.get("payPassword"));
        assertFalse(check.url, check.url.contains("901234"));
        Map<String, String> signed = backend.requestsTo(UserUrls.tokenSwitchSignUrl).get(0).form;
        assertEquals("300", signed.get("money"));
        assertEquals(PHONE, signed.get("account"));
        assertEquals(USER_ID, signed.get("userId"));
        BackendStandIn.Recorded sent = backend.requestsTo(PayUrls.cashWithdrawalUrl).get(0);
        assertEquals("SIGN1", sent.headers.get("sign"));
        assertEquals(signed, sent.form);
        assertEquals("提现申请已提交", latestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFormIsCheckedBeforeThePasswordIsAsked() throws Exception {
        TiXianActivity screen = openFromMyBalance(true);
        withdraw(screen, "1380000", "300");
        assertEquals("请确认手机号是否正确", latestToast());
        withdraw(screen, PHONE, "");
        assertEquals("提现金额不能为空", latestToast());
        withdraw(screen, PHONE, "500.01");
        assertEquals("可提现金额不足", latestToast());
        withdraw(screen, PHONE, "299.99");
        assertEquals("提现金额不能小于300", latestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefused() throws Exception {
        TiXianActivity screen = openFromMyBalance(true);
        withdraw(screen, PHONE, ".");
        assertEquals("请输入正确的提现金额", latestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void aWrongPasswordSendsNoWithdrawal() throws Exception {
        TiXianActivity screen = openFromMyBalance(true);
        backend.answer(UserUrls.comparePayPasswordUrl, "{\"state\":false,\"msg\":\"支付密码错误\"}");
        withdraw(screen, PHONE, "400");
        enterPassword(screen, 0, 0, 0, 0, 0, 0);

        assertEquals("支付密码错误", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading box
        assertTrue(backend.requestsTo(UserUrls.tokenSwitchSignUrl).isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutAPayPasswordTheUserIsOfferedToSetOne() throws Exception {
        TiXianActivity screen = openFromMyBalance(false);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您未设置支付密码，是否跳转到设置支付密码界面",
                ((TextView) offer.findViewById(R.id.dialogContent)).getText().toString());
        offer.findViewById(R.id.dialogConfirm).performClick();

        Intent next = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10005, next.getIntExtra("page_type", 0));
        assertTrue(screen.isFinishing());
    }
}
