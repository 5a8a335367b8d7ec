package com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.zhihuixiaoqu.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay for a shop order. */
public class AppPayAndPayTypePortalActivityTest extends AppTestCase {

    private ConfirmOrdersActicvity confirm;

    /** Confirms a one-item order as ShopDetails' "buy now" hands it on, and taps pay: the portal's intent. */
    private Intent orderAndPay() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, "{\"data\":{\"recordPayPrice\":\"54.90\",\"shopList\":"
                + "[{\"shopId\":\"s1\",\"items\":[{\"itemId\":\"k1\",\"itemNum\":1,\"itemPrice\":\"59.90\"}]}]}}");
        backend.answer(ApiUrls.ShoppingUrls.addOrderUrl, "{\"state\":true,\"data\":{\"mainId\":\"m1\",\"payPrice\":\"54.90\"}}");
        backend.answer(ApiUrls.PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[{\"id\":\"mch8\",\"payType\":\"3\","
                + "\"payCanalType\":\"1\",\"userPayType\":8},{\"id\":\"mch6\",\"payType\":\"1\",\"payCanalType\":\"2\",\"userPayType\":6},{\"id\":\"mch7\",\"payType\":\"2\",\"payCanalType\":\"3\",\"userPayType\":7}]}");
        signIn();
        Gson gson = new Gson();
        ArrayList<CosOrderInfoBean> shops = gson.fromJson("[{\"shopId\":\"s1\",\"shopName\":\"粮油店\",\"source\":\"02\","
                + "\"distributionType\":\"1\",\"items\":[{\"itemId\":\"k1\",\"itemNum\":1,\"itemPrice\":\"59.90\"}]}]",
                new TypeToken<ArrayList<CosOrderInfoBean>>() { }.getType());
        confirm = start(ConfirmOrdersActicvity.class, new Intent(app, ConfirmOrdersActicvity.class)
                .putExtra("shopList", (Serializable) shops)
                .putExtra("defaultAddresses", gson.fromJson("{\"id\":\"a1\",\"name\":\"张三\"}", UserAddressResponse.DataBean.class)));
        click(confirm, R.id.btn_pay);
        return nextStarted();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private void returnResult(Activity from, Activity to, Intent started) {
        ShadowActivity shadow = Shadows.shadowOf(from);
        Shadows.shadowOf(to).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    @Test
    public void balancePaymentWithThePasswordOpensThePayResult() throws Exception {
        backend.answer(ApiUrls.PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"100\"}}");
        backend.answer(ApiUrls.UserUrls.isPayPasswordUrl, "{\"state\":true}");
        backend.answer(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl, "{\"state\":true}");
        backend.answer(ApiUrls.ShoppingUrls.payOrderUrl, "{\"state\":true}");
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, orderAndPay());

        Intent boardIntent = nextStarted();
        assertEquals(PayWayBoard.class.getName(), boardIntent.getComponent().getClassName());
        PayWayBoard board = Robolectric.buildActivity(PayWayBoard.class, boardIntent).setup().get();
        settle();
        click(board, R.id.btn_board_pay);
        advance(1000);
        assertTrue(board.isFinishing());
        returnResult(board, portal, boardIntent);

        Intent pwdIntent = nextStarted();
        assertEquals(InputPwdActivity.class.getName(), pwdIntent.getComponent().getClassName());
        InputPwdActivity pwd = start(InputPwdActivity.class, pwdIntent);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key : new int[]{0, 1, 2, 3, 4, 5}) {
            keys.performItemClick(null, key, key);
        }
        returnResult(pwd, portal, pwdIntent);

        BackendStandIn.Recorded check = backend.requestsTo(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl).get(0);
        assertEquals("123456", check.form.get("payPassword"));
        assertEquals("54.90", check.form.get("money"));
        assertFalse(check.url, check.url.contains("123456"));
        Map<String, String> paid = backend.requestsTo(ApiUrls.ShoppingUrls.payOrderUrl).get(0).form;
        assertEquals("m1", paid.get("mainIds"));
        assertEquals("8", paid.get("userPayType"));
        assertEquals("mch8", paid.get("mchMsgId"));
        Intent result = nextStarted();
        assertEquals(CosPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("54.90", result.getStringExtra("money"));
        assertEquals("m1", result.getStringExtra("recordId"));
    }

    /** Opens the pay board the portal starts, picks a way and lets the board close. */
    private Intent payWith(AppPayAndPayTypePortalActivity portal, int way, int button) {
        Intent boardIntent = nextStarted();
        PayWayBoard board = Robolectric.buildActivity(PayWayBoard.class, boardIntent).setup().get();
        settle();
        if (way != 0) click(board, way);
        click(board, button);
        advance(1000);
        returnResult(board, portal, boardIntent);
        return boardIntent;
    }

    @Test
    public void closingThePayBoardCancelsAndOpensTheOrderList() throws Exception {
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, orderAndPay());
        payWith(portal, 0, R.id.ll_close_boardPay);

        assertTrue(portal.isFinishing());
        assertEquals("取消支付", latestToast());
        Intent orders = nextStarted();
        assertEquals(OrderTypeNewActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("show_num", -1));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndPaysNothing() throws Exception {
        backend.answer(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl, "{\"state\":false,\"msg\":\"支付密码错误\"}");
        AppPayAndPayTypePortalActivity portal = payFromTheBalance(false);

        assertEquals("000000", backend.requestsTo(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl).get(0).form.get("payPassword"));
        assertEquals("支付密码错误", latestToast());
        assertTrue(portal.isFinishing());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.payOrderUrl).isEmpty());
    }

    @Test
    public void anUnreadableBalancePaymentReplyClosesThePortal() throws Exception {
        backend.answer(ApiUrls.UserUrls.queryBalanceAndPayPasswordUrl, "{\"state\":true}");
        backend.answer(ApiUrls.ShoppingUrls.payOrderUrl, "");
        AppPayAndPayTypePortalActivity portal = payFromTheBalance(true);

        assertEquals("8", backend.requestsTo(ApiUrls.ShoppingUrls.payOrderUrl).get(0).form.get("userPayType"));
        assertTrue(portal.isFinishing());
    }

    /** Pays the order from a balance of 100, typing the first six keys of the pad in order, or 0 six times. */
    private AppPayAndPayTypePortalActivity payFromTheBalance(boolean digitsInOrder) throws Exception {
        backend.answer(ApiUrls.PayUrls.queryAppBalanceUrl, "{\"state\":true,\"data\":{\"money\":\"100\"}}");
        backend.answer(ApiUrls.UserUrls.isPayPasswordUrl, "{\"state\":true}");
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, orderAndPay());
        payWith(portal, 0, R.id.btn_board_pay);
        Intent pwdIntent = nextStarted();
        InputPwdActivity pwd = start(InputPwdActivity.class, pwdIntent);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key = 0; key < 6; key++) {
            keys.performItemClick(null, digitsInOrder ? key : 10, digitsInOrder ? key : 10);
        }
        returnResult(pwd, portal, pwdIntent);
        return portal;
    }

    /** WeChat answers a payment as its SDK does: it starts the app's pay entry with the response and the message checksum. */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        answer.launchMode = 0; // a plain startActivity
        MMessageActV2.send(new ContextWrapper(app) {
            @Override public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        }, answer);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, nextStarted());
        assertTrue(entry.isFinishing());
    }

    /** Top-up, the common cashier and shop orders all end in this cashier: WeChat's answer to a payment reaches it through the pay entry. */
    @Test
    public void weChatPaySendsTheOrderWithTheWeChatAccountAndItsAnswerOpensThePayResult() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.payOrderUrl, "{\"state\":true,\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, orderAndPay());
        payWith(portal, R.id.tv_board_way_wxpay, R.id.btn_board_pay);

        Map<String, String> sent = backend.requestsTo(ApiUrls.ShoppingUrls.payOrderUrl).get(0).form;
        assertEquals("6", sent.get("userPayType"));
        assertEquals("mch6", sent.get("mchMsgId"));
        assertEquals("m1", sent.get("mainIds"));

        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(portal.isFinishing());
        Intent result = nextStarted();
        assertEquals(CosPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pay_result", false));
        assertEquals("m1", result.getStringExtra("recordId"));
    }

    @Test
    public void withNoPayAccountThePortalCloses() throws Exception {
        Intent pay = orderAndPay();
        backend.answer(ApiUrls.PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[]}");
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, pay);

        assertEquals("物业未设置支付", latestToast());
        assertTrue(portal.isFinishing());
    }

    /** Alipay through the UnionPay plug-in: the plug-in answers cancelled, so the order waits in the order list. */
    @Test
    public void aCancelledPlugInPaymentLeavesTheOrderUnpaid() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.payOrderUrl, "{\"state\":true,\"data\":{\"appPayRequest\":{\"tn\":\"t1\"}}}");
        AppPayAndPayTypePortalActivity portal = start(AppPayAndPayTypePortalActivity.class, orderAndPay());
        payWith(portal, R.id.tv_board_way_alipay, R.id.btn_board_pay);

        assertEquals("7", backend.requestsTo(ApiUrls.ShoppingUrls.payOrderUrl).get(0).form.get("userPayType"));
        assertTrue(portal.isFinishing());
        assertEquals("支付取消", latestToast());
        assertEquals(OrderTypeNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
