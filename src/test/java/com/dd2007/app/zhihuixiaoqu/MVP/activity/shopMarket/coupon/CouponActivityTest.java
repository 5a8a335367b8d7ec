package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.coupon;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Use my coupons. */
@Config(qualifiers = "h2000dp")
public class CouponActivityTest extends AppTestCase {

    private static final String COUPONS = "{\"state\":true,\"data\":["
            + "{\"id\":\"c1\",\"shopId\":\"s1\",\"shopName\":\"便利店\",\"preferentialType\":1,"
            + "\"preferentialAmount\":\"5\",\"minimumAmount\":\"50\",\"couponEffective\":\"2\",\"ceDateNum\":\"7\"},"
            + "{\"id\":\"c2\",\"shopId\":\"s2\",\"shopName\":\"水果店\",\"preferentialType\":2,"
            + "\"preferentialAmount\":\"3\",\"minimumAmount\":\"20\",\"couponEffective\":\"1\","
            + "\"startDate\":\"2026.01.01\",\"endDate\":\"2026.12.31\"}]}";

    @Test
    public void goUseOpensTheGoodsTheCouponAppliesTo() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.haveReceivedCouponUrl, COUPONS);
        backend.answer(ApiUrls.ItemsCouponUrls.preferentialOfItemSpuUrl, "{\"state\":true,\"data\":["
                + "{\"itemId\":\"i7\",\"itemName\":\"苹果\",\"price\":\"9.9\",\"activityType\":\"0\"}]}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        click(main, R.id.ll_coupon);
        CouponActivity coupons = start(CouponActivity.class, nextStarted());

        assertEquals("0", backend.requestsTo(ApiUrls.ItemsCouponUrls.haveReceivedCouponUrl).get(0).form.get("state"));
        assertNotNull(text(coupons, "领取后7天有效"));
        assertNotNull(text(coupons, "2026.01.01-2026.12.31"));
        goUse(coupons, 1);
        Intent next = nextStarted();
        assertEquals(CouponShopActivity.class.getName(), next.getComponent().getClassName());

        CouponShopActivity goods = start(CouponShopActivity.class, next);
        assertEquals("c2", backend.requestsTo(ApiUrls.ItemsCouponUrls.preferentialOfItemSpuUrl).get(0).form.get("preferentialId"));
        ((View) text(goods, "苹果").getParent()).performClick();
        next = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("i7", next.getStringExtra("itemId"));
    }

    @Test
    public void aShopCouponOpensItsStoreAndExpiredOnesLoadState1() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.haveReceivedCouponUrl, COUPONS);
        signIn();
        CouponActivity coupons = start(CouponActivity.class, new Intent(app, CouponActivity.class));
        goUse(coupons, 0);
        Intent next = nextStarted();
        assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("shopId"));

        click(coupons, R.id.tv_coupon_out);
        start(CouponOutActivity.class, nextStarted());
        assertEquals("1", backend.requestsTo(ApiUrls.ItemsCouponUrls.haveReceivedCouponUrl).get(1).form.get("state"));
    }

    private void goUse(CouponActivity coupons, int row) {
        List<TextView> buttons = new ArrayList<>();
        collect(coupons.getWindow().getDecorView(), "去使用", buttons);
        buttons.get(row).performClick();
    }

    private static TextView text(android.app.Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found.isEmpty() ? null : found.get(0);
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
