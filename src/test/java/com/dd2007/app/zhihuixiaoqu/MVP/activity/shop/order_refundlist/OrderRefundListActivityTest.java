package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_refundlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** View refund/after-sale orders. */
public class OrderRefundListActivityTest extends AppTestCase {

    @Test
    public void theMeTabListsAfterSaleOrdersThatOpenTheirDetails() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":1,"
                + "\"data\":[{\"recordId\":\"r1\",\"orderState\":6,\"recordPayPrice\":\"58\",\"shopList\":[{"
                + "\"shopName\":\"水果店\",\"orderNo\":\"o1\",\"source\":\"01\",\"items\":[{\"itemId\":\"i1\","
                + "\"itemNum\":2,\"itemInfo\":\"橙子\"}]}]}]}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        ((RecyclerView) main.findViewById(R.id.rv_order_state)).getChildAt(4).performClick();
        OrderRefundListActivity refunds = start(OrderRefundListActivity.class, nextStarted());

        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl).get(0).form;
        assertEquals("6", form.get("orderState"));
        assertEquals("1", form.get("pageNum"));
        View row = ((RecyclerView) refunds.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("售后/退款", ((TextView) row.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals("水果店", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
        row.performClick();
        OrderDetailsActivity details = start(OrderDetailsActivity.class, nextStarted());
        assertEquals("售后/退款", ((TextView) details.findViewById(R.id.tv_orderStatus)).getText().toString());
    }

    @Test
    public void noAfterSaleOrdersShowsTheEmptyHint() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, "{\"state\":true,\"pageNum\":0,\"pageCount\":0,\"data\":[]}");
        signIn();
        OrderRefundListActivity refunds = start(OrderRefundListActivity.class, new Intent(app, OrderRefundListActivity.class));
        assertTrue(shows(refunds.findViewById(R.id.recyclerView), "暂无退款订单"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
