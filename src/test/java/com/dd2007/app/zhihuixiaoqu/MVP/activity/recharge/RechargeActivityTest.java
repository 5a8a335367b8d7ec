package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.PayUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.AppPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Top up my balance (through the cashier; the pay plug-in answers cancelled). */
public class RechargeActivityTest extends AppTestCase {

    private static final String ACCOUNTS = "{\"state\":true,\"data\":[{\"id\":\"a6\",\"payType\":\"1\",\"payCanalType\":\"2\","
            + "\"userPayType\":6},{\"id\":\"a7\",\"payType\":\"2\",\"payCanalType\":\"2\",\"userPayType\":7}]}";

    /** What the cashier hands back to whoever pays. */
    public static class PayResults {
        public final List<AppPayResultEvent> got = new ArrayList<>();

        @Subscribe
        public void on(AppPayResultEvent event) {
            got.add(event);
        }
    }

    private void clickRow(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private RechargeActivity openFromMyBalance() {
        signIn();
        MyMoneyActivity money = start(MyMoneyActivity.class, new Intent(app, MyMoneyActivity.class));
        click(money, R.id.tv_recharge);
        return start(RechargeActivity.class, nextStarted());
    }

    @Test
    public void aTopUpIsOrderedThroughTheCashierAndTheCancelledPaymentComesBack() throws Exception {
        RechargeActivity recharge = openFromMyBalance();
        clickRow(recharge, R.id.rv_money_item, 3);
        click(recharge, R.id.btn_recharge);

        ShadowActivity.IntentForResult cashierCall = Shadows.shadowOf(recharge).getNextStartedActivityForResult();
        nextStarted();
        assertEquals(20001, cashierCall.requestCode);
        backend.answer(PayUrls.queryOtherPlatAccountUrl, ACCOUNTS);
        AppPayAndPayTypePortalActivity cashier = start(AppPayAndPayTypePortalActivity.class, cashierCall.intent);
        Map<String, String> asked = backend.requestsTo(PayUrls.queryOtherPlatAccountUrl).get(0).form;
        assertEquals(HOUSE_ID, asked.get("houseId"));
        assertEquals("6", asked.get("type"));

        ShadowActivity.IntentForResult boardCall = Shadows.shadowOf(cashier).getNextStartedActivityForResult();
        nextStarted();
        PayWayBoard board = start(PayWayBoard.class, boardCall.intent);
        assertEquals(View.GONE, board.findViewById(R.id.ll_board_way_balance).getVisibility());
        click(board, R.id.tv_board_way_wxpay);
        click(board, R.id.btn_board_pay);
        ShadowActivity shadowBoard = Shadows.shadowOf(board);
        assertEquals(Activity.RESULT_OK, shadowBoard.getResultCode());

        backend.answer(PayUrls.unifiedOrderUrl, "{\"state\":true,\"data\":{\"orderId\":\"o1\",\"tableDate\":\"202401\","
                + "\"appPayRequest\":{\"prepayid\":\"p1\"}}}");
        PayResults results = new PayResults();
        EventBus.getDefault().register(results);
        try {
            Shadows.shadowOf(cashier).receiveResult(boardCall.intent, Activity.RESULT_OK, shadowBoard.getResultIntent());
            settle();
        } finally {
            EventBus.getDefault().unregister(results);
        }

        Map<String, String> order = backend.requestsTo(PayUrls.unifiedOrderUrl).get(0).form;
        assertEquals("50", order.get("payMoney"));
        assertEquals("余额充值", order.get("goodsDestial"));
        assertEquals("a6", order.get("mchMsgId"));
        assertEquals("6", order.get("userPayType"));
        assertEquals(1, results.got.size());
        assertFalse(results.got.get(0).isSuccess());
        assertEquals("50", results.got.get(0).getMoney());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aCustomAmountMustBeTyped() throws Exception {
        RechargeActivity recharge = openFromMyBalance();
        clickRow(recharge, R.id.rv_money_item, 5);
        click(recharge, R.id.btn_recharge);
        assertEquals("自定义金额不能为空", latestToast());
        assertEquals(null, nextStarted());

        type(recharge, R.id.edt_input_money, "35");
        click(recharge, R.id.btn_recharge);
        Intent cashier = nextStarted();
        assertEquals("35", cashier.getStringExtra("payMoney"));
    }
}
