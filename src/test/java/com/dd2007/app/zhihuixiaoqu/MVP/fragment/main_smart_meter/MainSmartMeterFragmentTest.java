package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_meter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.ElectricMeters.ElectricMetersActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.MeterUrls;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Check my water and electric meters on the smart tab's meter page (the other meter screens start here). */
public class MainSmartMeterFragmentTest extends AppTestCase {

    private static final String METERS = "{\"state\":true,\"data\":["
            + "{\"meterType\":0,\"meterNum\":1,\"readTime\":\"2024-05-01 08:00\",\"theBalance\":35.5,\"theMargin\":0.35,"
            + "\"todayDosage\":3.2,\"todayMoney\":1.6,\"monthDosage\":40.5,\"monthMoney\":20.25,\"detailList\":[{\"meterId\":\"e1\","
            + "\"meterNo\":\"E-001\",\"propertyId\":\"p1==wy1\",\"meterType\":0,\"meterStatus\":1,\"capacityFactor\":\"2000\",\"deviceMargin\":0.35}]},"
            + "{\"meterType\":1,\"meterNum\":2,\"readTime\":\"2024-05-01 08:00\",\"theBalance\":1234.56,\"theMargin\":12.9,"
            + "\"todayDosage\":0.5,\"todayMoney\":2.0,\"monthDosage\":6.0,\"monthMoney\":24.0,\"detailList\":["
            + "{\"meterId\":\"w1\",\"meterNo\":\"W-001\",\"propertyId\":\"p1==wy1\",\"meterType\":1,\"deviceMargin\":12.8},"
            + "{\"meterId\":\"w2\",\"meterNo\":\"W-002\",\"propertyId\":\"p1==wy1\",\"meterType\":1,\"deviceMargin\":3.5}]}]}";

    @After
    public void noMeters() {
        BaseApplication.setHasMeter(false);
    }

    /** Main → 智能 → 水电表: the page is there when the home screen found meters for the house. */
    private Fragment meterPage(String meters) throws Exception {
        backend.answer(MeterUrls.queryMeterViewDataUrl, meters);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        ((ViewPager) smart.getView().findViewById(R.id.view_pager_main_hw)).setCurrentItem(5);
        settle();
        while (nextStarted() != null) {
            // what the main screen started before the user tapped anything
        }
        return smart.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main_hw + ":5");
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachMeterKindWithItsUsage() throws Exception {
        signIn();
        Fragment page = meterPage(METERS);

        assertEquals("p1==wy1", backend.requestsTo(MeterUrls.queryMeterViewDataUrl).get(1).form.get("propertyIds"));
        assertEquals("在线（2000W）", text(page, R.id.tv_electric_status));
        assertEquals("（35.5元）", text(page, R.id.tv_electric_thebalance));
        assertEquals("3.2度(1.6元)", text(page, R.id.tv_electric_today));
        assertEquals("共2块水表>>", text(page, R.id.tv_water_meters));
        assertEquals("12", text(page, R.id.tv_water_themargin));
        assertEquals("1234元", text(page, R.id.tv_water_thebalance));

        page.getView().findViewById(R.id.tv_water_meters).performClick();
        settle();
        Intent all = nextStarted();
        assertEquals(ElectricMetersActivity.class.getName(), all.getComponent().getClassName());
        ElectricMetersActivity list = start(ElectricMetersActivity.class, all);
        RecyclerView meters = list.findViewById(R.id.recyclerView);
        meters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        meters.layout(0, 0, 1080, 1920);
        assertEquals(2, meters.getAdapter().getItemCount());
        assertEquals("12", ((TextView) meters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_water_themargin)).getText().toString());
    }

    @Test
    public void theElectricMarginShowsNoMinusSign() throws Exception {
        signIn();
        View meter = meterPage(METERS).getView().findViewById(R.id.m_view_meter);

        assertEquals("0", ((TextView) meter.findViewById(R.id.tv_code0)).getText().toString());
        assertEquals("3", ((TextView) meter.findViewById(R.id.tv_code6)).getText().toString());
        assertEquals("5", ((TextView) meter.findViewById(R.id.tv_code7)).getText().toString());
    }

    @Test
    public void aRefusedPullShowsWhyAndNoMeters() throws Exception {
        signIn();
        Fragment page = meterPage(METERS);
        backend.answer(MeterUrls.queryMeterViewDataUrl, "{\"state\":false,\"msg\":\"物业未开通\"}");
        ((SmartRefreshLayout) page.getView().findViewById(R.id.smartRefresh)).autoRefresh();
        settle();

        assertEquals("物业未开通", latestToast());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_empty_data).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_btnhome).getVisibility());
        // no stale links or buttons stay, and the empty panel says why the page is blank
        assertFalse(page.getView().findViewById(R.id.rl_pay).isShown());
        assertFalse(page.getView().findViewById(R.id.tv_water_meters).isShown());
        ArrayList<View> empty = new ArrayList<>();
        page.getView().findViewById(R.id.ll_empty_data).findViewsWithText(empty, "暂无表计数据", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.get(0).isShown());
    }

    @Test
    public void payOpensTheTopUpWithEveryMeter() throws Exception {
        signIn();
        Fragment page = meterPage(METERS);
        page.getView().findViewById(R.id.rl_pay).performClick();
        settle();

        Intent pay = nextStarted();
        assertEquals(ChargeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("electricMeters").contains("E-001"));
        assertTrue(pay.getStringExtra("waterMeters").contains("W-002"));
    }
}
