package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.CardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PayUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge a card's charging balance (paid from the wallet through the cashier). */
public class BalanceActivityTest extends AppTestCase {

    /** Starts what activity asked for with a result, and hands that result back to it. */
    private final java.util.Map<Activity, Intent> calls = new java.util.HashMap<>();

    private <A extends Activity> A follow(Activity caller, Class<A> cls) {
        ShadowActivity.IntentForResult call = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        calls.put(caller, call.intent);
        nextStarted();
        assertEquals(cls.getName(), call.intent.getComponent().getClassName());
        return start(cls, call.intent);
    }

    private void answer(Activity caller, Activity callee) {
        ShadowActivity result = Shadows.shadowOf(callee);
        Shadows.shadowOf(caller).receiveResult(calls.get(caller), result.getResultCode(), result.getResultIntent());
        settle();
    }

    @Test
    public void aPackageIsPaidAndTheResultShown() throws Exception {
        signIn();
        backend.answer(CardUrls.queryCardInfoUrl, "{\"state\":true,\"data\":[{\"cardNo\":\"K9\",\"chargeBalance\":\"12.5\","
                + "\"houseId\":\"house1\",\"companyId\":\"wy1\"}]}");
        backend.answer(CardUrls.queryCardInfoByNoUrl, "{\"state\":true,\"data\":{\"hardType\":true}}");
        backend.answer(ChargeUrls.queryClubCardPackagesUrl, "{\"state\":true,\"data\":[{\"id\":\"pk1\",\"number\":\"22\","
                + "\"packageMoney\":20}]}");
        OneCardActivity cards = start(OneCardActivity.class, new Intent(app, OneCardActivity.class));
        click(cards, R.id.layout_balance);
        BalanceActivity balance = start(BalanceActivity.class, nextStarted());
        assertEquals("12.5元", ((TextView) balance.findViewById(R.id.balance)).getText().toString());
        assertEquals(HOUSE_ID, backend.requestsTo(ChargeUrls.queryClubCardPackagesUrl).get(0).form.get("houseId"));

        backend.answer(PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[{\"id\":\"a8\",\"userPayType\":8}]}");
        backend.answer(PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"100\"}}");
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":true}");
        backend.answer(UserUrls.queryBalanceAndPayPasswordUrl, "{\"state\":true}");
        backend.answer(ChargeUrls.newCreateServiceDealRecordUrl, "{\"state\":true}");
        RecyclerView packages = balance.findViewById(R.id.recharge);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 1920);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 1920);
        TextView picked = packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_now_price);
        assertEquals(balance.getResources().getColor(R.color.white), picked.getCurrentTextColor());
        AppPayAndPayTypePortalActivity cashier = follow(balance, AppPayAndPayTypePortalActivity.class);
        PayWayBoard board = follow(cashier, PayWayBoard.class);
        click(board, R.id.btn_board_pay);
        answer(cashier, board);
        InputPwdActivity pad = follow(cashier, InputPwdActivity.class);
        GridView keypad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key = 0; key < 6; key++) {
            keypad.performItemClick(null, key, key);
        }
        answer(cashier, pad);

        Map<String, String> order = backend.requestsTo(ChargeUrls.newCreateServiceDealRecordUrl).get(0).form;
        assertEquals("K9", order.get("cardNo"));
        assertEquals("pk1", order.get("packageId"));
        assertEquals("20.0", order.get("payMoney"));
        assertEquals("22", order.get("totalMoney"));
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pay_result", false));
        assertEquals("20.0", result.getStringExtra("money"));
        assertEquals("充电桩充值", result.getStringExtra("project"));
        assertTrue(balance.isFinishing());
    }

    @Test
    public void theDetailsButtonListsTheCardsBalanceChanges() throws Exception {
        signIn();
        backend.answer(ChargeUrls.queryChargeCardBalanceDetailUrl, "{\"state\":true,\"data\":[{}]}");
        BalanceActivity balance = start(BalanceActivity.class, new Intent(app, BalanceActivity.class).putExtra("card_no", "K9"));
        click(balance, R.id.btnRight);
        BalanceRecordListCommonActivity details = start(BalanceRecordListCommonActivity.class, nextStarted());

        assertEquals("余额明细", ((TextView) details.findViewById(R.id.base_title)).getText().toString());
        assertEquals("K9", backend.requestsTo(ChargeUrls.queryChargeCardBalanceDetailUrl).get(0).form.get("cardNo"));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
