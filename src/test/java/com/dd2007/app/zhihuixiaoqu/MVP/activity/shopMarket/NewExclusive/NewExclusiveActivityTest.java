package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Newcomer/owner-exclusive goods. */
@Config(qualifiers = "h2000dp")
public class NewExclusiveActivityTest extends AppTestCase {

    private static final String PAGE = "{\"data\":[{\"itemId\":\"i5\",\"itemName\":\"鸡蛋\",\"price\":\"0.99\",\"oriPrice\":\"12\"}]}";

    @Test
    @SuppressWarnings("unchecked")
    public void anExclusiveItemIsBoughtAtTheExclusivePrice() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, PAGE);
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, "{\"state\":true,\"data\":{\"itemId\":\"i5\","
                + "\"spuId\":\"spu5\",\"itemName\":\"鸡蛋\",\"source\":\"02\",\"price\":\"0.99\",\"oriPrice\":\"12\","
                + "\"activityType\":2,\"distributionType\":\"1\",\"paths\":[],\"specList\":[\"规格\"],"
                + "\"specSku\":[{\"skuInfo\":\"sku5\",\"spec\":[\"10枚\"],\"attributes\":[],\"price\":\"0.99\","
                + "\"stock\":\"有库存\"}]}}");
        backend.answer(ApiUrls.ShoppingUrls.validItemsUrl, "{\"state\":true}");
        BDLocation fix = new BDLocation();
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setDistrict("南山区");
        LocationClient.setStandInLocation(fix);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((RecyclerView) main.findViewById(R.id.activityModule)).getChildAt(1).performClick();
        NewExclusiveActivity exclusive = start(NewExclusiveActivity.class, nextStarted());

        RecyclerView list = (RecyclerView) exclusive.findViewById(R.id.new_exclusive_recyclerview);
        View row = list.getChildAt(0);
        assertEquals("鸡蛋", text(row, R.id.newexclusive_list_item_name));
        assertEquals("￥0.99", text(row, R.id.newexclusive_list_item_price));
        assertEquals("￥12", text(row, R.id.newexclusive_list_item_price_original));
        row.performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());

        ShopDetailsActivity shop = start(ShopDetailsActivity.class, details);
        BackendStandIn.Recorded detail = backend.requestsTo(ApiUrls.ShoppingUrls.itemDetailV2Url).get(0);
        assertEquals("i5", okhttp3.HttpUrl.parse(detail.url).queryParameter("itemId"));
        assertEquals("2", okhttp3.HttpUrl.parse(detail.url).queryParameter("type"));

        click(shop, R.id.specificationsLayout);
        View chosen = Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_activity_confirm);
        assertTrue(chosen.isShown());
        chosen.performClick();
        assertEquals("10枚，1件", ((android.widget.TextView) shop.findViewById(R.id.selectSku)).getText().toString());

        click(shop, R.id.button_bottom_exclusive);
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        settle();
        List<BackendStandIn.Recorded> checks = backend.requestsTo(ApiUrls.ShoppingUrls.validItemsUrl);
        assertEquals("2", okhttp3.HttpUrl.parse(checks.get(checks.size() - 1).url).queryParameter("newPeople"));
        assertTrue(popup.findViewById(R.id.tv_confirm).isShown());
        popup.findViewById(R.id.tv_confirm).performClick();
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrdersActicvity.class.getName(), confirm.getComponent().getClassName());
        CosOrderInfoBean order = ((List<CosOrderInfoBean>) confirm.getSerializableExtra("shopList")).get(0);
        assertEquals("2", order.getActivityType());
        assertEquals("0.99", order.getItems().get(0).getItemPrice());
    }

    @Test
    public void pullingUpAppendsTheNextPageAndPullingDownStartsOver() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, PAGE);
        signIn();
        NewExclusiveActivity exclusive = start(NewExclusiveActivity.class, new Intent(app, NewExclusiveActivity.class));
        RecyclerView list = (RecyclerView) exclusive.findViewById(R.id.new_exclusive_recyclerview);

        drag(exclusive.findViewById(R.id.new_exclusive_SmartRefreshLayout), -400);
        assertEquals("2", lastForm().get("pageNum"));
        assertEquals(2, list.getAdapter().getItemCount());

        drag(exclusive.findViewById(R.id.new_exclusive_SmartRefreshLayout), 400);
        assertEquals("1", lastForm().get("pageNum"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(lastForm().get("keyWord"));
        assertEquals(View.GONE, exclusive.findViewById(R.id.new_exclusive_null_text).getVisibility());
    }

    @Test
    public void noItemsShowsTheEmptyHint() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, "{\"data\":[]}");
        signIn();
        NewExclusiveActivity exclusive = start(NewExclusiveActivity.class, new Intent(app, NewExclusiveActivity.class));
        assertEquals(View.VISIBLE, exclusive.findViewById(R.id.new_exclusive_null_text).getVisibility());
    }

    private java.util.Map<String, String> lastForm() {
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl);
        return sent.get(sent.size() - 1).form;
    }

    private void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
