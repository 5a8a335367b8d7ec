package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history.ChargeMoneyHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Watch and stop my charging session on the smart tab's charging page (the other charging screens start here). */
public class MainSmartRechargeFragmentTest extends AppTestCase {

    private static String card(int state) {
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 90 * 60000 - 5000));
        return "{\"state\":true,\"data\":{\"accmoney\":\"5.50\",\"cardState\":" + state + ",\"cardno\":\"k1\",\"stationno\":\"st1\","
                + "\"macid\":\"7\",\"powertime\":\"" + since + "\"}}";
    }

    private Fragment chargingPage() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        ((ViewPager) smart.getView().findViewById(R.id.view_pager_main_hw)).setCurrentItem(3);
        settle();
        while (nextStarted() != null) {
            // what the main screen started before the user tapped anything
        }
        return smart.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main_hw + ":3");
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static String label(Fragment page, int tile) {
        return ((TextView) ((ViewGroup) page.getView().findViewById(tile)).getChildAt(0)).getText().toString();
    }

    private Intent tap(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        settle();
        return nextStarted();
    }

    @Test
    public void showsTheRunningSessionAndStopsIt() throws Exception {
        signIn();
        backend.answer(ChargeUrls.findCardByIdUrl, "{\"state\":true,\"data\":{\"cardNo\":\"k1\",\"operatorId\":\"op1\",\"houseId\":\"h9\"}}");
        backend.answer(ChargeUrls.queryCardInfoUrl, card(1));
        backend.answer(ChargeUrls.chargeOperationUrl, "{\"state\":true,\"data\":\"ok\"}");
        Fragment page = chargingPage();

        assertEquals("k1", backend.requestsTo(ChargeUrls.queryCardInfoUrl).get(0).form.get("cardNo"));
        assertEquals("5.50", text(page, R.id.tv_recharge_balance));
        assertEquals("结束充电", text(page, R.id.state_recharge));
        assertEquals("1小时30分钟", text(page, R.id.tv_recharge_time));

        page.getView().findViewById(R.id.ll_container_recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();
        Map<String, String> off = backend.requestsTo(ChargeUrls.chargeOperationUrl).get(0).form;
        assertEquals("-1", off.get("operation"));
        assertEquals("st1", off.get("code"));
        assertEquals("7", off.get("macid"));

        backend.answer(ChargeUrls.queryCardInfoUrl, card(0));
        advance(5000);
        assertEquals("开始充电", text(page, R.id.state_recharge));
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.ll_recharge_time).getVisibility());
    }

    @Test
    public void withoutACardTheTilesAskForASocketCode() throws Exception {
        signIn();
        backend.answer(ChargeUrls.findCardByIdUrl, "{\"state\":true,\"data\":{\"cardNo\":\"\"}}");
        Fragment page = chargingPage();

        tap(page, R.id.ll_rechargeHistory);
        assertEquals("请先扫描插座码绑定运营商", latestToast());
        Intent scan = tap(page, R.id.ll_container_recharge);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("recharge", scan.getStringExtra("scan_type"));
    }

    @Test
    public void aCardWithoutBalanceDoesNotOpenTheBalance() throws Exception {
        signIn();
        backend.answer(ChargeUrls.findCardByIdUrl, "{\"state\":true,\"data\":{\"cardNo\":\"k1\",\"operatorId\":\"op1\",\"houseId\":\"h9\"}}");
        backend.answer(ChargeUrls.queryCardInfoUrl, "{\"state\":true,\"data\":{\"cardState\":0,\"cardno\":\"k1\"}}");
        Fragment page = chargingPage();

        assertNull(tap(page, R.id.ll_blance));
        assertEquals("请先扫描插座码绑定运营商", latestToast());
    }

    @Test
    public void historyTilesOpenTheCardsRecords() throws Exception {
        signIn();
        backend.answer(ChargeUrls.findCardByIdUrl, "{\"state\":true,\"data\":{\"cardNo\":\"k1\",\"operatorId\":\"op1\",\"houseId\":\"h9\"}}");
        backend.answer(ChargeUrls.queryCardInfoUrl, card(0));
        Fragment page = chargingPage();

        assertEquals("充值记录", label(page, R.id.ll_recharge));
        assertEquals("充电记录", label(page, R.id.ll_rechargeHistory));
        Intent charges = tap(page, R.id.ll_recharge);
        assertEquals(ChargeMoneyHistoryActivity.class.getName(), charges.getComponent().getClassName());
        assertEquals("k1", charges.getStringExtra("Cardno"));
        Intent topUps = tap(page, R.id.ll_rechargeHistory);
        assertEquals(RechargeHistoryActivity.class.getName(), topUps.getComponent().getClassName());
        assertEquals("k1", topUps.getStringExtra("Cardno"));
    }
}
