package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop a flash sale. */
@Config(qualifiers = "h2000dp")
public class VieBuyingActivityTest extends AppTestCase {

    private static final String SESSIONS = "{\"time\":\"2026-06-01 12:30:00\",\"data\":["
            + "{\"startTime\":\"2026-06-01 12:00:00\",\"endTime\":\"2026-06-01 14:00:00\",\"limitTime\":\"12:00\",\"state\":1},"
            + "{\"startTime\":\"2026-06-01 20:00:00\",\"endTime\":\"2026-06-01 22:00:00\",\"limitTime\":\"20:00\",\"state\":2}]}";
    private static final String ITEMS = "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":["
            + "{\"itemId\":\"i1\",\"spuId\":\"spu1\",\"itemName\":\"大米\",\"price\":\"39.9\",\"oriPrice\":\"59\","
            + "\"buyNum\":\"12\",\"followNum\":\"30\",\"isStart\":1,\"isRemind\":0}]}";

    @Test
    public void sessionsShowTheirItemsAndAStartedItemOpensItsDetails() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryLimitedTimeRushUrl, SESSIONS);
        backend.answer(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl, ITEMS);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView modules = (RecyclerView) main.findViewById(R.id.activityModule);
        modules.getChildAt(0).performClick();
        VieBuyingActivity sale = start(VieBuyingActivity.class, nextStarted());

        TabLayout tabs = (TabLayout) sale.findViewById(R.id.vie_buying_tablayout);
        assertEquals("12:00\n抢购中", tabs.getTabAt(0).getText().toString());
        assertEquals("20:00\n即将开抢", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        List<String> sessionsLoaded = new ArrayList<>();
        for (backend.BackendStandIn.Recorded r : backend.requestsTo(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl)) {
            sessionsLoaded.add(r.form.get("startTime") + "~" + r.form.get("endTime") + "#" + r.form.get("pageNum"));
        }
        assertTrue(sessionsLoaded.toString(), sessionsLoaded.contains("2026-06-01 12:00:00~2026-06-01 14:00:00#1"));

        ((View) texts(sale, "￥39.9").get(0).getParent()).performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i1", details.getStringExtra("itemId"));

        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 3600000L + 30000));
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, "{\"state\":true,\"data\":{\"itemId\":\"i1\","
                + "\"spuId\":\"spu1\",\"itemName\":\"大米\",\"source\":\"02\",\"price\":\"59\",\"oriPrice\":\"59\","
                + "\"activityPrice\":\"39.9\",\"activityType\":3,\"activityTypeName\":\"限时抢购\",\"isStart\":1,"
                + "\"endDate\":\"" + end + "\",\"distributionType\":\"1\",\"paths\":[]}}");
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, details);
        TextView salePrice = (TextView) shop.findViewById(R.id.vieBuying_layout_conduct_price);
        assertTrue(salePrice.isShown());
        assertEquals("￥39.9", salePrice.getText().toString());
        TextView hours = (TextView) shop.findViewById(R.id.vieBuying_layout_conduct_end_time);
        assertTrue(hours.isShown());
        assertEquals("01", hours.getText().toString());
    }

    @Test
    public void remindMeInAComingSessionIsSentAndTheListReloads() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryLimitedTimeRushUrl, SESSIONS);
        backend.answer(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl, ITEMS);
        backend.answer(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl, "{\"state\":true}");
        signIn();
        VieBuyingActivity sale = start(VieBuyingActivity.class, new Intent(app, VieBuyingActivity.class));
        int loads = backend.requestsTo(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl).size();

        texts(sale, "提醒我").get(0).performClick();
        settle();

        Map<String, String> form = backend.requestsTo(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl).get(0).form;
        assertEquals("spu1", form.get("spuId"));
        assertEquals("0", form.get("isRemind"));
        assertEquals(loads + 1, backend.requestsTo(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl).size());
    }

    @Test
    public void aComingItemsDetailsShowItsStartAndToggleTheReminder() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, "{\"state\":true,\"data\":{\"itemId\":\"i2\","
                + "\"spuId\":\"spu2\",\"itemName\":\"面粉\",\"source\":\"02\",\"price\":\"19.9\",\"oriPrice\":\"25\","
                + "\"activityPrice\":\"9.9\",\"activityType\":3,\"activityTypeName\":\"限时抢购\",\"isStart\":0,"
                + "\"isRemind\":0,\"startDate\":\"2026-06-01 20:00:00\",\"distributionType\":\"1\",\"paths\":[]}}");
        backend.answer(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl, "{\"state\":true}");
        signIn();
        ShopDetailsActivity details = start(ShopDetailsActivity.class,
                new Intent(app, ShopDetailsActivity.class).putExtra("itemId", "i2"));

        assertEquals("06月01日 20:00开抢", ((TextView) details.findViewById(R.id.vieBuying_layout_stert_time)).getText().toString());
        TextView remind = (TextView) details.findViewById(R.id.vieBuying_layout_stert_remind);
        assertEquals("提醒我", remind.getText().toString());
        remind.performClick();
        settle();
        Map<String, String> form = backend.requestsTo(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl).get(0).form;
        assertEquals("spu2", form.get("spuId"));
        assertEquals("0", form.get("isRemind"));
    }

    private static List<TextView> texts(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        assertTrue(text, !found.isEmpty());
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
