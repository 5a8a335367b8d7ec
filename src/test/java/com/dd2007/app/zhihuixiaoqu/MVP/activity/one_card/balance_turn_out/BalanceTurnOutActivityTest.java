package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.CardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Move balance to another card and see the transfer records. */
public class BalanceTurnOutActivityTest extends AppTestCase {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The balance screen of card K9 (12.5) as the one-card screen opens it, then its transfer-out. */
    private BalanceTurnOutActivity openTurnOut() throws Exception {
        signIn();
        backend.answer(CardUrls.queryCardNoAndBalanceUrl, "{\"state\":true,\"data\":[{\"cardNo\":\"K2\",\"cardMoney\":\"1\"},"
                + "{\"cardNo\":\"K3\",\"cardMoney\":\"2\"}]}");
        BalanceActivity balance = start(BalanceActivity.class, new Intent(app, BalanceActivity.class)
                .putExtra("card_balance", 12.5).putExtra("card_no", "K9").putExtra("house_id", HOUSE_ID)
                .putExtra("company_id", "wy1").putExtra("card_type", "1"));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_turn_out).getVisibility());
        click(balance, R.id.btn_turn_out);
        return start(BalanceTurnOutActivity.class, nextStarted());
    }

    @Test
    public void balanceIsMovedToAChosenCardAndTheRecordsShown() throws Exception {
        BalanceTurnOutActivity turnOut = openTurnOut();
        assertEquals("K2", ((TextView) turnOut.findViewById(R.id.card_number)).getText().toString());
        click(turnOut, R.id.layout_turn_out_card);
        ShadowActivity.IntentForResult pickCall = Shadows.shadowOf(turnOut).getNextStartedActivityForResult();
        nextStarted();
        BalanceRecordListCommonActivity pick = start(BalanceRecordListCommonActivity.class, pickCall.intent);
        laidOut((RecyclerView) pick.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity picked = Shadows.shadowOf(pick);
        Shadows.shadowOf(turnOut).receiveResult(pickCall.intent, picked.getResultCode(), picked.getResultIntent());
        assertEquals("K3", ((TextView) turnOut.findViewById(R.id.card_number)).getText().toString());

        backend.answer(ChargeUrls.chargeTransferUrl, "{\"state\":true}");
        backend.answer(ChargeUrls.queryChargeTransferRecordUrl, "{\"state\":true,\"data\":[{\"transferCardNo\":\"K3\"}]}");
        type(turnOut, R.id.turn_out_money, "5");
        click(turnOut, R.id.btn_turn_out);
        Map<String, String> moved = backend.requestsTo(ChargeUrls.chargeTransferUrl).get(0).form;
        assertEquals("K9", moved.get("cardNo"));
        assertEquals("K3", moved.get("transferCardNo"));
        assertEquals("5", moved.get("transferMoney"));
        assertEquals("转出成功", latestToast());

        advance(1500);
        assertTrue(turnOut.isFinishing());
        Intent recordsCall = nextStarted();
        assertEquals("turn_out_record", recordsCall.getStringExtra("type"));
        BalanceRecordListCommonActivity records = start(BalanceRecordListCommonActivity.class, recordsCall);
        Map<String, String> asked = backend.requestsTo(ChargeUrls.queryChargeTransferRecordUrl).get(0).form;
        assertEquals("K9", asked.get("cardNo"));
        assertEquals("1", asked.get("pageIndex"));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertTrue(!((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void anAmountAboveTheBalanceZeroOrNotANumberIsRefused() throws Exception {
        BalanceTurnOutActivity turnOut = openTurnOut();
        type(turnOut, R.id.turn_out_money, "12.51");
        click(turnOut, R.id.btn_turn_out);
        assertEquals("转出账户余额不足", latestToast());
        type(turnOut, R.id.turn_out_money, "0");
        click(turnOut, R.id.btn_turn_out);
        assertEquals("请输入大于0的金额", latestToast());
        type(turnOut, R.id.turn_out_money, ".");
        click(turnOut, R.id.btn_turn_out);
        assertEquals("请输入正确的金额", latestToast());
        assertTrue(backend.requestsTo(ChargeUrls.chargeTransferUrl).isEmpty());
    }
}
