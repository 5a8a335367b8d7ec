package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebShop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.pay.maidanPayResult.MaidanPayResultActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.AssetUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.OrderUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.UserUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pay a merchant's bill inside a shop web page (the page calls the app's JS bridge). */
public class WebShopTest extends AppTestCase {

    private static final String PAGE = "http://shop.community-mall.example/shop/h5/maidan.dd?shopId=s1";

    /** A home banner ad with a link opens the shop page as the banner does. */
    private WebShop openShopPage() {
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("play_url", PAGE);
        return start(WebShop.class, new Intent(app, WebShop.class).putExtras(bundle));
    }

    private static WebShop.JsBridge page(WebShop shop) {
        WebView web = shop.findViewById(R.id.webView_content);
        return (WebShop.JsBridge) Shadows.shadowOf(web).getJavascriptInterface("DD2007");
    }

    /** The page reports that the user chose balance pay for a bill of 35 (30 after a coupon). */
    private static void payBillByBalance(WebShop.JsBridge bridge) {
        bridge.getMaidanYuE("yuE", "30", USER_ID, "张三", "s1", "b1", "示例商户", "bu1", "1", "op1", "1",
                "IN1", "c1", "满减券", "5", "1", "示例商户", "0571-1", "pic", PHONE, "35", "35", "f1", "q1",
                "p1", HOUSE_ID, "K1", "owner");
    }

    /** The page reports that the user chose WeChat for a bill of 35 (30 after a coupon), which the server refuses. */
    private void chooseARefusedAppPayment(WebShop shop) throws Exception {
        backend.answer(AssetUrls.payUrl, "{\"state\":false,\"msg\":\"商户未开通支付\"}");
        page(shop).getMaidan("示例商户", "wxPay", "30", "IN1", "", "s1", "c1", USER_ID, "35", "35", "f1", "q1");
        settle();
    }

    /** The user has a pay password, and the one typed matches it. */
    private void acceptThePayPassword() throws Exception {
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":true}");
        backend.answer(UserUrls.comparePayPasswordUrl, "{\"state\":true}");
    }

    /** The user chooses balance pay for the bill and types the password 123456. */
    private void payBillWithThePassword(WebShop shop) throws Exception {
        payBillByBalance(page(shop));
        settle();
        enterPassword(shop, 0, 1, 2, 3, 4, 5);
    }

    private void enterPassword(WebShop shop, int... keys) {
        ShadowActivity.IntentForResult call = Shadows.shadowOf(shop).getNextStartedActivityForResult();
        nextStarted();
        assertEquals(InputPwdActivity.class.getName(), call.intent.getComponent().getClassName());
        InputPwdActivity pad = start(InputPwdActivity.class, call.intent);
        GridView keypad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (int key : keys) {
            keypad.performItemClick(null, key, key);
        }
        ShadowActivity shadow = Shadows.shadowOf(pad);
        Shadows.shadowOf(shop).receiveResult(call.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aBillPaidFromTheBalanceEndsOnTheReceiptWithCashback() throws Exception {
        WebShop shop = openShopPage();
        WebView web = shop.findViewById(R.id.webView_content);
        assertEquals(PAGE + "&xsSign=1&type=Android&types=Android&parms=dd&themeColor=f8f8f8",
                Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertFalse(web.getSettings().getAllowFileAccess());
        acceptThePayPassword();
        backend.answer(AssetUrls.findOwnerDealUrl, "{\"state\":true}");
        backend.answer(OrderUrls.paySuccessUpdateActiveUrl, "{\"state\":true}");
        backend.answer(OrderUrls.maidanUrl, "{\"state\":true,\"data\":{\"id\":\"M1\"}}");
        backend.answer(AssetUrls.h5PayByBalanceUrl, "{\"state\":true}");
        backend.answer(OrderUrls.newMaidanUrl, "{\"state\":true,\"data\":\"2.5\"}");

        payBillWithThePassword(shop);

        assertEquals("123456", backend.requestsTo(UserUrls.comparePayPasswordUrl).get(0).form.get("payPassword"));
        assertFalse(backend.requestsTo(UserUrls.comparePayPasswordUrl).get(0).url.contains("123456"));
        assertEquals("30", backend.requestsTo(AssetUrls.findOwnerDealUrl).get(0).form.get("payMoney"));
        Map<String, String> bill = backend.requestsTo(OrderUrls.maidanUrl).get(0).form;
        assertEquals("30", bill.get("realPayMoney"));
        assertEquals("IN1", bill.get("indentNo"));
        assertEquals("0", bill.get("payMethod"));
        Map<String, String> paid = backend.requestsTo(AssetUrls.h5PayByBalanceUrl).get(0).form;
        assertEquals("M1", paid.get("orderId"));
        assertEquals("30", paid.get("payMoney"));
        assertEquals("yuEpay", backend.requestsTo(OrderUrls.newMaidanUrl).get(0).form.get("payMethod"));
        assertTrue(shop.isFinishing());

        Intent receiptCall = nextStarted();
        assertEquals(MaidanPayResultActivity.class.getName(), receiptCall.getComponent().getClassName());
        MaidanPayResultActivity receipt = start(MaidanPayResultActivity.class, receiptCall);
        assertEquals("示例商户", text(receipt, R.id.tv_pay_shopname));
        assertEquals("35", text(receipt, R.id.tv_pay_money));
        assertEquals("30", text(receipt, R.id.tv_pay_realmoney));
        assertEquals("余额支付", text(receipt, R.id.tv_pay_type));
        Intent cashback = nextStarted();
        assertEquals(RedPackage.class.getName(), cashback.getComponent().getClassName());
        assertEquals("2.5", cashback.getStringExtra("data_string"));
    }

    @Test
    public void aShortBalanceStopsBeforeAnyOrder() throws Exception {
        WebShop shop = openShopPage();
        acceptThePayPassword();
        backend.answer(AssetUrls.findOwnerDealUrl, "{\"state\":false,\"msg\":\"余额不足\"}");
        payBillWithThePassword(shop);

        assertEquals("您的余额不足，请选择其他支付方式", latestToast());
        assertTrue(backend.requestsTo(OrderUrls.maidanUrl).isEmpty());
        assertTrue(backend.requestsTo(OrderUrls.paySuccessUpdateActiveUrl).isEmpty());
    }

    @Test
    public void aRefusedOrderCommitStopsBeforeTheBill() throws Exception {
        WebShop shop = openShopPage();
        acceptThePayPassword();
        backend.answer(AssetUrls.findOwnerDealUrl, "{\"state\":true}");
        backend.answer(OrderUrls.paySuccessUpdateActiveUrl, "{\"state\":false,\"msg\":\"订单已失效\"}");
        payBillWithThePassword(shop);

        assertEquals("订单已失效", latestToast());
        assertTrue(backend.requestsTo(OrderUrls.maidanUrl).isEmpty());
    }

    @Test
    public void withoutAPayPasswordTheUserIsOfferedToSetOne() throws Exception {
        WebShop shop = openShopPage();
        backend.answer(UserUrls.isPayPasswordUrl, "{\"state\":false}");
        payBillByBalance(page(shop));
        settle();

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003, next.getIntExtra("page_type", 0));
        assertEquals(PHONE, next.getStringExtra("phone_number"));
    }

    @Test
    public void anAppPaymentIsOrderedAndARefusalIsShown() throws Exception {
        WebShop shop = openShopPage();
        chooseARefusedAppPayment(shop);

        Map<String, String> order = backend.requestsTo(AssetUrls.payUrl).get(0).form;
        assertEquals("示例商户", order.get("body"));
        assertEquals("wxPay", order.get("type"));
        assertEquals("30", order.get("payMoney"));
        assertEquals("null", order.get("houseId"));
        assertEquals("Android", order.get("signType"));
        assertEquals("商户未开通支付", latestToast());
    }

    @Test
    public void anOrderPaidAfterAnUnpaidBillCommitsTheOrder() throws Exception {
        WebShop shop = openShopPage();
        acceptThePayPassword();
        backend.answer(AssetUrls.findOwnerDealUrl, "{\"state\":true}");
        backend.answer(OrderUrls.twoPayIndentSuccessActiveUrl, "{\"state\":true}");
        chooseARefusedAppPayment(shop);
        page(shop).getTwopay("D20X", "1", "12", "yuE", USER_ID, "张三", PHONE, "s1", "示例商户", "0571-1", "pic",
                "", "0", "", "", "12", "12", "f1", "q1");
        enterPassword(shop, 0, 1, 2, 3, 4, 5);

        assertEquals("12", backend.requestsTo(AssetUrls.findOwnerDealUrl).get(0).form.get("payMoney"));
        assertEquals("D20", backend.requestsTo(OrderUrls.twoPayIndentSuccessActiveUrl).get(0).form.get("indentNo"));
        assertTrue(backend.requestsTo(OrderUrls.paySuccessUpdateActiveUrl).isEmpty());
    }

    @Test
    public void aGoPayAfterAnUnpaidBillIsPaidAsAnOrder() throws Exception {
        WebShop shop = openShopPage();
        acceptThePayPassword();
        backend.answer(AssetUrls.findOwnerDealUrl, "{\"state\":true}");
        backend.answer(OrderUrls.paySuccessUpdateActiveUrl, "{\"state\":true}");
        chooseARefusedAppPayment(shop);
        page(shop).getWXpay("yuE", "s1", "示例商户", "12", "b1", "bu1", "", "1", "op1", "0", "", "O7", "", "0",
                "12", "12", "m1", "f1", "q1", "p1", USER_ID, "张三", "");
        settle();
        enterPassword(shop, 0, 1, 2, 3, 4, 5);

        assertEquals("O7", backend.requestsTo(AssetUrls.payByBalanceUrl).get(0).form.get("orderId"));
        assertTrue(backend.requestsTo(OrderUrls.maidanUrl).isEmpty());
    }

    @Test
    public void theMerchantsNumberIsDialledAfterConfirming() {
        WebShop shop = openShopPage();
        page(shop).getCallPhone("057188888888");
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否立即拨打号码: 057188888888",
                ((TextView) prompt.findViewById(R.id.dialogContent)).getText().toString());
        prompt.findViewById(R.id.dialogConfirm).performClick();

        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188888888", dial.getDataString());
    }

    /** Makes a bridge call on a thread of its own, as the page does, and returns what it threw. */
    private Throwable fromThePagesThread(final Runnable call) throws InterruptedException {
        final Throwable[] failure = new Throwable[1];
        Thread jsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        jsThread.start();
        jsThread.join();
        settle();
        return failure[0];
    }

    @Test
    public void dialAndMapRequestsFromThePagesThreadShowTheirDialogs() throws Exception {
        final WebShop.JsBridge bridge = page(openShopPage());

        assertEquals(null, fromThePagesThread(() -> bridge.call("10086")));
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("是否立即拨打号码: 10086", ((TextView) prompt.findViewById(R.id.dialogContent)).getText().toString());

        // no map app chosen yet: the page's navigation asks which one
        assertEquals(null, fromThePagesThread(() -> bridge.goMap("32.0", "118.78", "咱小区")));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_gaode).isShown());
    }
}
