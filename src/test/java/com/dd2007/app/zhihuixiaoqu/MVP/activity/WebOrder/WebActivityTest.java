package com.dd2007.app.zhihuixiaoqu.MVP.activity.WebOrder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pay property fees online (Home → 费用查缴, the fee H5 page and its DD2007 bridge);
 * Answer a questionnaire (Home → 问卷调查, an H5 page).
 */
public class WebActivityTest extends AppTestCase {

    private ActivityController<WebActivity> page;

    /** Signs in with a house of the native ("2017") kind and taps a home grid item. */
    private Intent tapHomeGrid(int position) {
        signIn(LOGIN.replace("\"auditState\":1", "\"auditState\":1,\"biaoshi\":\"2017\",\"buildingId\":\"b1\",\"wyHouseId\":\"wyh1\""));
        MainActivity main = start(MainActivity.class, nextStarted());
        while (nextStarted() != null) {
            // the main screen's own permission requests
        }
        ((RecyclerView) main.findViewById(R.id.type_recyclerview)).getChildAt(position).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private ShadowWebView openFees() {
        page = Robolectric.buildActivity(WebActivity.class, tapHomeGrid(4)).setup();
        settle();
        return Shadows.shadowOf((WebView) page.get().findViewById(R.id.webview));
    }

    /** The fee page's bridge call for a WeChat H5 payment of order o1. */
    private void payByWeChat(ShadowWebView web) {
        ((WebActivity.JsBridge) web.getJavascriptInterface("DD2007")).getFeeWXPay("po1", "cpr1", "wyh1", "物业费:100",
                "物业费", "o1", "100.00", "0", "0", "100", "", "", "wg1", "示例小区", "http://wy.community-property.example/", "p1", "");
        settle();
    }

    @Test
    public void feePageAlipayOrderIsRequestedAndHandedToTheSdk() throws Exception {
        ShadowWebView web = openFees();
        assertTrue(web.getLastLoadedUrl().startsWith(ApiUrls.ShopUrls.queryFeeUrl + "?userId=u1&userName=" + PHONE));
        assertTrue(web.getLastLoadedUrl().contains("&propertyId=p1&houseId=wyh1&buildId=b1&"));
        assertEquals("http://mall.example", web.getLastAdditionalHttpHeaders().get("Referer"));
        backend.answer(ApiUrls.AssetUrls.feePayUrl, "{\"state\":true,\"data\":\"app_id=1&biz_content=fee\"}");

        ((WebActivity.JsBridge) web.getJavascriptInterface("DD2007")).getFeeZFBPay("po1", "cpr1", "wyh1", "物业费:100",
                "物业费", "o1", "100.00", "0", "0", "100", "", "", "wg1", "示例小区");
        settle();

        Map<String, String> form = backend.requestsTo(ApiUrls.AssetUrls.feePayUrl).get(0).form;
        assertEquals("alipay", form.get("type"));
        assertEquals("100.00", form.get("payMoney"));
        assertEquals("o1", form.get("indentNo"));
        assertEquals("wyh1", form.get("houseId"));
        // Alipay finds no app here and answers "not paid": no cashback is recorded
        long end = System.currentTimeMillis() + 5000;
        while (!"支付失败".equals(latestToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            settle();
        }
        assertEquals("支付失败", latestToast());
        assertTrue(backend.requestsTo(ApiUrls.AssetUrls.addCashbackRecordUrl).isEmpty());
    }

    @Test
    public void weChatPayOpensItsPageAndTheOrderIsCheckedOnReturn() throws Exception {
        ShadowWebView web = openFees();
        backend.answer(ApiUrls.AssetUrls.h5PayUrl, "{\"state\":true,\"data\":{\"mweb_url\":\"https://wx.pay.example/mweb?prepay_id=1\"}}");
        backend.answer(ApiUrls.WyUrls.queryOrderIsPayUrl, "{\"state\":false,\"msg\":\"订单未支付\"}");

        payByWeChat(web);

        Map<String, String> form = backend.requestsTo(ApiUrls.AssetUrls.h5PayUrl).get(0).form;
        assertEquals("wxPay", form.get("type"));
        assertEquals("100.00", form.get("payMoney"));
        assertEquals("o1", form.get("indentNo"));
        assertEquals("p1", form.get("propertityIdChoose"));
        Intent weChat = nextStarted();
        assertEquals("https://wx.pay.example/mweb?prepay_id=1", weChat.getStringExtra("play_url"));
        page.pause().stop().restart().start().resume();
        advance(1000);
        assertEquals("o1", backend.requestsTo(ApiUrls.WyUrls.queryOrderIsPayUrl).get(0).form.get("orderNo"));
        assertEquals("订单未支付", latestToast());
    }

    @Test
    public void refusedPaymentsSayWhy() throws Exception {
        ShadowWebView web = openFees();
        backend.answer(ApiUrls.AssetUrls.feePayUrl, "{\"state\":false,\"msg\":\"账单已缴清\"}");
        ((WebActivity.JsBridge) web.getJavascriptInterface("DD2007")).getFeeZFBPay("po1", "cpr1", "wyh1", "",
                "", "o1", "100.00", "0", "0", "100", "", "", "wg1", "示例小区");
        settle();
        assertEquals("cpr1", backend.requestsTo(ApiUrls.AssetUrls.feePayUrl).get(0).form.get("companyPayRecordId"));
        assertEquals("账单已缴清", latestToast());

        backend.answer(ApiUrls.AssetUrls.h5PayUrl, "{\"state\":true,\"data\":{\"mweb_url\":\"\",\"return_msg\":\"商户号未开通\"}}");
        payByWeChat(web);
        assertEquals("商户号未开通", latestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void questionnaireOpensTheSurveyPage() {
        WebActivity survey = start(WebActivity.class, tapHomeGrid(8));

        WebView webView = survey.findViewById(R.id.webview);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(url.startsWith(ApiUrls.ShopUrls.queryQuestionnaireListUrl + "?userId=u1&userName=" + PHONE));
        assertTrue(url.contains("&propertyId=p1&houseId=wyh1&"));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
        assertFalse(webView.getSettings().getAllowFileAccess());
    }
}
