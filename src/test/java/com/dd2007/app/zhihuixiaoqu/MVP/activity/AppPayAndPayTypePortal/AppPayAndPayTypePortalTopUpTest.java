package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PayUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay through the common cashier (here from the top-up); balance pay with the pay password completes.
 * The cashier's wrong-password and closed-board paths are in AppPayAndPayTypePortalActivityTest. */
public class AppPayAndPayTypePortalTopUpTest extends AppTestCase {

    private static final String ACCOUNTS = "{\"state\":true,\"data\":[{\"id\":\"a8\",\"payType\":\"3\",\"payCanalType\":\"3\","
            + "\"userPayType\":8},{\"id\":\"a6\",\"payType\":\"1\",\"payCanalType\":\"2\",\"userPayType\":6}]}";

    /** What the cashier hands back to whoever pays. */
    public static class PayResults {
        public final List<AppPayResultEvent> got = new ArrayList<>();

        @Subscribe
        public void on(AppPayResultEvent event) {
            got.add(event);
        }
    }

    private final PayResults results = new PayResults();
    private AppPayAndPayTypePortalActivity cashier;
    private ShadowActivity.IntentForResult boardCall;

    @Before
    public void listen() {
        EventBus.getDefault().register(results);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(results);
    }

    /** A paying screen (here the top-up of 10) opens the cashier, which opens the pay board. */
    private PayWayBoard openBoard(String accounts, String balance, boolean passwordSet) throws Exception {
        signIn();
        backend.answer(PayUrls.queryOtherPlatAccountUrl, accounts);
        backend.answer(PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"" + balance + "\"}}");
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":" + passwordSet + "}");
        RechargeActivity payer = start(RechargeActivity.class, new Intent(app, RechargeActivity.class));
        click(payer, R.id.btn_recharge);
        Intent call = Shadows.shadowOf(payer).getNextStartedActivityForResult().intent;
        nextStarted();
        cashier = start(AppPayAndPayTypePortalActivity.class, call);
        boardCall = Shadows.shadowOf(cashier).getNextStartedActivityForResult();
        nextStarted();
        PayWayBoard board = start(PayWayBoard.class, boardCall.intent);
        advance(500);
        assertTrue("the board has slid in", board.findViewById(R.id.board_pay_container).isShown());
        return board;
    }

    private ShadowActivity.IntentForResult answerBoard(PayWayBoard board) {
        ShadowActivity shadow = Shadows.shadowOf(board);
        Shadows.shadowOf(cashier).receiveResult(boardCall.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
        ShadowActivity.IntentForResult next = Shadows.shadowOf(cashier).getNextStartedActivityForResult();
        nextStarted();
        return next;
    }

    /** Types the digits on the password keypad and hands the result to the cashier. */
    private void enterPassword(ShadowActivity.IntentForResult pwdCall, int... keys) {
        InputPwdActivity pad = start(InputPwdActivity.class, pwdCall.intent);
        GridView keypad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key : keys) {
            keypad.performItemClick(null, key, key);
        }
        ShadowActivity shadow = Shadows.shadowOf(pad);
        Shadows.shadowOf(cashier).receiveResult(pwdCall.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    @Test
    public void balancePayWithThePasswordCompletes() throws Exception {
        PayWayBoard board = openBoard(ACCOUNTS, "100", true);
        assertEquals("¥ 10.00", ((TextView) board.findViewById(R.id.tv_board_pay_money)).getText().toString());
        assertEquals("余额: 100.00", ((TextView) board.findViewById(R.id.tv_balance)).getText().toString());
        click(board, R.id.btn_board_pay);
        assertEquals("0", Shadows.shadowOf(board).getResultIntent().getStringExtra("pay_way"));

        ShadowActivity.IntentForResult pwdCall = answerBoard(board);
        assertEquals(InputPwdActivity.class.getName(), pwdCall.intent.getComponent().getClassName());
        backend.answer(UserUrls.queryBalanceAndPayPasswordUrl, "{\"state\":true}");
        backend.answer(PayUrls.unifiedOrderUrl, "{\"state\":true,\"msg\":\"ok\"}");
        enterPassword(pwdCall, 0, 1, 2, 3, 4, 5);

        BackendStandIn.Recorded check = backend.requestsTo(UserUrls.queryBalanceAndPayPasswordUrl).get(0);
        assertEquals("POST", check.method);
        assertEquals("123456", check.form.get("payPassword"));
        assertEquals("10", check.form.get("money"));
        assertFalse(check.url, check.url.contains("123456"));
        Map<String, String> order = backend.requestsTo(PayUrls.unifiedOrderUrl).get(0).form;
        assertEquals("8", order.get("userPayType"));
        assertEquals("a8", order.get("mchMsgId"));
        assertEquals("10", order.get("payMoney"));
        assertEquals("支付成功", latestToast());
        assertEquals(1, results.got.size());
        assertTrue(results.got.get(0).isSuccess());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aShortBalanceOrAMissingPasswordKeepsTheBoardOpen() throws Exception {
        PayWayBoard board = openBoard(ACCOUNTS, "5", true);
        assertEquals("余额: 5.00 去充值", ((TextView) board.findViewById(R.id.tv_balance)).getText().toString());
        click(board, R.id.btn_board_pay);
        assertEquals("余额不足", latestToast());
        assertFalse(board.isFinishing());

        board = openBoard(ACCOUNTS, "100", false);
        assertEquals("未设置支付密码，点击设置", ((TextView) board.findViewById(R.id.btn_board_pay)).getText().toString());
        click(board, R.id.btn_board_pay);
        Intent setPassword = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(10005, setPassword.getIntExtra("page_type", 0));
    }

}
