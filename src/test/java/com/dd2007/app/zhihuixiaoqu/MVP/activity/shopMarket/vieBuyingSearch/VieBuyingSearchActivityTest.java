package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuyingSearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search the flash sale from its screen. */
@Config(qualifiers = "h2000dp")
public class VieBuyingSearchActivityTest extends AppTestCase {

    @Test
    public void searchFindsSaleItemsOfAllSessions() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryLimitedTimeRushUrl, "{\"data\":["
                + "{\"startTime\":\"2026-06-01 12:00:00\",\"endTime\":\"2026-06-01 14:00:00\",\"limitTime\":\"12:00\",\"state\":1},"
                + "{\"startTime\":\"2026-06-01 20:00:00\",\"endTime\":\"2026-06-01 22:00:00\",\"limitTime\":\"20:00\",\"state\":2}]}");
        backend.answer(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":["
                + "{\"itemId\":\"i1\",\"spuId\":\"spu1\",\"itemName\":\"大米\",\"price\":\"39.9\",\"buyNum\":\"12\",\"isStart\":1},"
                + "{\"itemId\":\"i2\",\"spuId\":\"spu2\",\"itemName\":\"面粉\",\"price\":\"19.9\",\"followNum\":\"8\",\"isStart\":0,\"isRemind\":1}]}");
        backend.answer(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl, "{\"state\":false,\"msg\":\"活动已结束\"}");
        signIn();
        VieBuyingActivity sale = start(VieBuyingActivity.class, new Intent(app, VieBuyingActivity.class));
        click(sale, R.id.btnRight);
        SearchActivity search = start(SearchActivity.class, nextStarted());
        type(search, R.id.edt_search, "米");
        click(search, R.id.btn_search);
        VieBuyingSearchActivity found = start(VieBuyingSearchActivity.class, nextStarted());

        Map<String, String> form = last(ApiUrls.ItemsCouponUrls.queryFlashSaleItemsUrl).form;
        assertEquals("米", form.get("keyWord"));
        assertEquals("2026-06-01 12:00:00", form.get("startTime"));
        assertEquals("2026-06-01 22:00:00", form.get("endTime"));
        assertTrue(shown(found, "已抢12件"));
        assertTrue(shown(found, "8人关注"));

        find(found, "取消提醒").performClick();
        settle();
        assertEquals("1", last(ApiUrls.ItemsCouponUrls.saveFlashSaleIsFemindUrl).form.get("isRemind"));
        assertEquals("活动已结束", latestToast());

        find(found, "马上抢").performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i1", details.getStringExtra("itemId"));
    }

    private backend.BackendStandIn.Recorded last(String url) {
        List<backend.BackendStandIn.Recorded> sent = backend.requestsTo(url);
        return sent.get(sent.size() - 1);
    }

    private static boolean shown(Activity activity, String text) {
        return find(activity, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }
}
