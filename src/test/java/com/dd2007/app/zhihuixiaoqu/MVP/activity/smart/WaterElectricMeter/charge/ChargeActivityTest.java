package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.MeterUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Top up electricity or pay water bills, through the common cashier (whose pay plug-ins answer cancelled here). */
public class ChargeActivityTest extends AppTestCase {

    private static final String ELECTRIC = "[{\"meterId\":\"e1\",\"meterNo\":\"E-001\",\"propertyId\":\"p1==wy1\",\"meterType\":0,\"deviceBalance\":35.5}]";
    private static final String WATER = "[{\"meterId\":\"w1\",\"meterNo\":\"W-001\",\"propertyId\":\"p1==wy1\",\"meterType\":1}]";

    private ChargeActivity open() {
        return start(ChargeActivity.class, new Intent(app, ChargeActivity.class)
                .putExtra("electricMeters", ELECTRIC).putExtra("waterMeters", WATER));
    }

    private static View page(ChargeActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_meter + ":" + position);
        return page.getView();
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    @Test
    public void anElectricityTopUpGoesThroughTheCashier() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryRechargeParamUrl, "{\"state\":true,\"data\":{\"balance\":\"35.5\",\"goodsDestial\":\"电费充值\","
                + "\"data\":[{\"money\":50,\"actualMoney\":50},{\"money\":100,\"actualMoney\":95}]}}");
        backend.answer(ApiUrls.PayUrls.queryOtherPlatAccountUrl, "{\"state\":true,\"data\":[{\"id\":\"m1\",\"payCanalType\":\"2\",\"payType\":\"3\",\"userPayType\":7}]}");
        backend.answer(MeterUrls.meterRechargeUrl, "{\"state\":true,\"data\":{\"orderId\":\"o9\",\"appPayRequest\":{\"a\":\"b\"}}}");
        ChargeActivity screen = open();
        View electric = page(screen, 0);

        Map<String, String> asked = backend.requestsTo(MeterUrls.queryRechargeParamUrl).get(0).form;
        assertEquals("E-001", asked.get("meterNo"));
        assertEquals(HOUSE_ID, asked.get("houseId"));
        assertEquals("95.0元", ((TextView) row(electric, 1).findViewById(R.id.tv_xianjia)).getText().toString());
        tap(row(electric, 1));
        tap(electric.findViewById(R.id.btn_pay));
        Intent pay = nextStarted();
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals("95.0", bean.getMap().get("payMoney"));
        assertEquals("5.0", bean.getMap().get("yhMoney"));

        AppPayAndPayTypePortalActivity cashier = start(AppPayAndPayTypePortalActivity.class, pay);
        Shadows.shadowOf(cashier).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("pay_way", "1"));
        settle();

        Map<String, String> paid = backend.requestsTo(MeterUrls.meterRechargeUrl).get(0).form;
        assertEquals("e1", paid.get("meterId"));
        assertEquals("电费充值", paid.get("goodsDestial"));
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("pay_result", true));
        assertEquals("电费充值", result.getStringExtra("project"));
        assertEquals(PayRankActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoTopUpOptionsPayStartsNothing() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryRechargeParamUrl, "{\"state\":true,\"data\":{\"balance\":\"35.5\",\"goodsDestial\":\"电费充值\",\"data\":[]}}");
        ChargeActivity screen = open();

        tap(page(screen, 0).findViewById(R.id.btn_pay));
        assertNull(nextStarted());
    }

    @Test
    public void waterBillsArePaidTogetherOrOneByOne() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryRechargeParamUrl, "{\"state\":true,\"data\":{\"goodsDestial\":\"水费\",\"sumWsAmount\":30.5,"
                + "\"data\":[{\"billId\":\"b1\",\"startDate\":\"04-01\",\"endDate\":\"04-30\",\"wsAmount\":10.25,\"choose\":true},"
                + "{\"billId\":\"b2\",\"startDate\":\"05-01\",\"endDate\":\"05-31\",\"wsAmount\":20.25,\"choose\":true}]}}");
        ChargeActivity screen = open();
        View water = page(screen, 1);
        assertEquals("1", backend.requestsTo(MeterUrls.queryRechargeParamUrl).get(1).form.get("meterType"));
        assertEquals("30.5元", ((TextView) water.findViewById(R.id.tv_sumWsAmount)).getText().toString());

        tap(row(water, 0));
        assertEquals("20.25元", ((TextView) water.findViewById(R.id.tv_sumWsAmount)).getText().toString());
        tap(water.findViewById(R.id.btn_pay));
        PayMapBean bean = (PayMapBean) nextStarted().getSerializableExtra("map_bean");
        assertEquals("b2", bean.getMap().get("billingreceivablesId"));
        assertEquals("20.25", bean.getMap().get("payMoney"));
        assertEquals("1", bean.getMap().get("meterType"));
    }

    @Test
    public void payWithNoBillChosenStartsNothing() throws Exception {
        signIn();
        backend.answer(MeterUrls.queryRechargeParamUrl, "{\"state\":true,\"data\":{\"goodsDestial\":\"水费\",\"sumWsAmount\":10.25,"
                + "\"data\":[{\"billId\":\"b1\",\"startDate\":\"04-01\",\"endDate\":\"04-30\",\"wsAmount\":10.25}]}}");
        ChargeActivity screen = open();

        tap(page(screen, 1).findViewById(R.id.btn_pay));
        assertNull(nextStarted());
    }
}
