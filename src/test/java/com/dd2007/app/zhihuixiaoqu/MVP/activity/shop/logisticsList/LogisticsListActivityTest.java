package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo.LogisticsInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Track a shipment. */
@Config(qualifiers = "h2000dp")
public class LogisticsListActivityTest extends AppTestCase {

    private static String order(String source) {
        return "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[{\"recordId\":\"r1\",\"orderState\":3,"
                + "\"shopList\":[{\"shopName\":\"京东\",\"orderNo\":\"o1\",\"source\":\"" + source + "\","
                + "\"distributionType\":\"1\",\"expressNo\":\"SF100\",\"deliveryTypeName\":\"顺丰速运\","
                + "\"items\":[{\"itemId\":\"i1\",\"itemNum\":1,\"itemPrice\":\"99\",\"itemInfo\":\"台灯\"}]}]}]}";
    }

    @Test
    public void aShipmentShowsItsTimelineNewestFirstAndItsWaybillCopies() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order("01"));
        backend.answer(ApiUrls.ShoppingUrls.queryOrderLogisticsInfoUrl, "{\"state\":true,\"data\":[{"
                + "\"item\":[{\"itemInfo\":\"台灯\",\"itemNum\":\"1\",\"itemPrice\":\"99\",\"itemType\":\"白色\"}],"
                + "\"orderTrack\":[{\"content\":\"已揽收\",\"msgTime\":\"06-01 09:00\"},"
                + "{\"content\":\"运输中\",\"msgTime\":\"06-01 18:00\"},"
                + "{\"content\":\"派送中\",\"msgTime\":\"06-02 08:00\"}],"
                + "\"waybillCode\":[{\"deliveryOrderId\":\"JD001\"}]}]}");
        OrderDetailsActivity details = openOrder();
        click(details, R.id.tv_wuliu);
        LogisticsListActivity shipments = start(LogisticsListActivity.class, nextStarted());

        assertEquals("o1", backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderLogisticsInfoUrl).get(0).form.get("orderNo"));
        View row = ((RecyclerView) shipments.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("京东配送JD001", text(row, R.id.tv_logistics_no));
        RecyclerView preview = (RecyclerView) row.findViewById(R.id.rv_logistics);
        assertEquals("派送中", text(preview.getChildAt(0), R.id.tv_content));
        preview.getChildAt(0).performClick();
        LogisticsInfoActivity info = start(LogisticsInfoActivity.class, nextStarted());

        RecyclerView timeline = (RecyclerView) info.findViewById(R.id.recycler_view);
        assertEquals("派送中", text(timeline.getChildAt(0), R.id.tv_content));
        assertEquals("已揽收", text(timeline.getChildAt(2), R.id.tv_content));
        assertEquals("x1", text(info.getWindow().getDecorView(), R.id.tv_count));
        click(info, R.id.tv_copy);
        assertEquals("复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JD001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMerchantShippedOrderShowsItsExpressNumberInstead() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order("02"));
        OrderDetailsActivity details = openOrder();
        click(details, R.id.tv_wuliu);
        assertNull(nextStarted());
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("   SF100", text(popup, R.id.tv_expressno));
        assertEquals("顺丰速运", text(popup, R.id.tv_express_type));
    }

    @Test
    public void aRefusedQueryShowsTheServersMessage() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderLogisticsInfoUrl, "{\"state\":false,\"msg\":\"暂无物流信息\"}");
        signIn();
        start(LogisticsListActivity.class, new Intent(app, LogisticsListActivity.class).putExtra("orderNo", "o1"));
        assertEquals("暂无物流信息", latestToast());
    }

    private OrderDetailsActivity openOrder() {
        signIn();
        return start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("recordId", "r1"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
