package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.DDShareBoard;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invite friends into my group, cancel an unpaid order, contact the merchant. */
public class OrderDetailsActivityTest extends AppTestCase {

    private static String order(int state, String extra, String shopExtra) {
        return "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[{\"recordId\":\"r1\",\"mainId\":\"m1\","
                + "\"orderState\":" + state + ",\"recordPayPrice\":\"25\",\"createTime\":\"2026-06-01 10:00:00\""
                + extra + ",\"shopList\":[{\"shopName\":\"水果店\",\"orderNo\":\"o1\",\"source\":\"01\""
                + shopExtra + ",\"items\":[{\"itemId\":\"i9\",\"itemNum\":1,\"itemPrice\":\"25\",\"itemInfo\":\"橙子\"}]}]}]}";
    }

    @Test
    public void aPendingGroupInvitesFriendsToItsFreePlaces() throws Exception {
        String endTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 2 * 3600000L + 30000));
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(1, "", ",\"orderType\":1,\"groupNumber\":\"3\","
                + "\"endTime\":\"" + endTime + "\",\"userHead\":[{\"headImgUrl\":\"\"}]"));
        OrderDetailsActivity details = open();

        assertEquals("r1", backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl).get(0).form.get("recordId"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_groupbooking).getVisibility());
        assertEquals("再邀2人，立即成团", text(details, R.id.tv_groupNumber));
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rv_groupbooking)).getAdapter().getItemCount());
        assertTrue(text(details, R.id.tv_count_down), text(details, R.id.tv_count_down).matches("剩余时间：02:00:[0-3]\\d"));
        assertTrue(details.findViewById(R.id.tv_share_app).isShown());
        assertFalse(details.findViewById(R.id.tv_groupbooking_false).isShown());

        click(details, R.id.tv_share_app);
        Intent share = nextStarted();
        assertEquals(DDShareBoard.class.getName(), share.getComponent().getClassName());
        assertEquals("仅剩2个名额，快来拼团吧", share.getStringExtra("share_content"));
        assertEquals("橙子", share.getStringExtra("share_title"));
        DDShareBoard board = start(DDShareBoard.class, share);
        click(board, R.id.ll_share_wechat);
        assertEquals("没有安装客户端", latestToast());
    }

    @Test
    public void aFailedGroupSaysSoAndInvitesNoOne() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(5, "", ",\"orderType\":3"));
        OrderDetailsActivity details = open();

        assertTrue(details.findViewById(R.id.tv_groupbooking_false).isShown());
        assertFalse(details.findViewById(R.id.tv_share_app).isShown());
        assertFalse(details.findViewById(R.id.tv_count_down).isShown());
    }

    @Test
    public void cancellingWithAReasonClosesTheOrder() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(0, "", ""));
        backend.answer(ApiUrls.ShoppingUrls.cancelOrderUrl, "{\"state\":true}");
        OrderDetailsActivity details = open();
        assertEquals("待付款", text(details, R.id.tv_orderStatus));

        click(details, R.id.tv_quxiao);
        PopupWindow reasons = Shadows.shadowOf(app).getLatestPopupWindow();
        reasons.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择取消原因", latestToast());
        RecyclerView list = (RecyclerView) reasons.getContentView().findViewById(R.id.recycler_view);
        list.getChildAt(2).performClick();
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(5, "", ""));
        reasons.getContentView().findViewById(R.id.tv_confirm).performClick();
        settle();

        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.cancelOrderUrl).get(0).form;
        assertEquals("o1", form.get("orderNo"));
        assertEquals("卖家缺货", form.get("cancelCause"));
        assertEquals("已关闭", text(details, R.id.tv_orderStatus));
        assertEquals(View.GONE, details.findViewById(R.id.tv_quxiao).getVisibility());
    }

    @Test
    public void aRefusedCancelShowsTheServersMessage() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(0, "", ""));
        backend.answer(ApiUrls.ShoppingUrls.cancelOrderUrl, "{\"state\":false,\"msg\":\"订单已支付\"}");
        OrderDetailsActivity details = open();
        click(details, R.id.tv_quxiao);
        View reasons = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((RecyclerView) reasons.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        reasons.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("订单已支付", latestToast());
        assertEquals("待付款", text(details, R.id.tv_orderStatus));
    }

    @Test
    public void contactingTheMerchantOpensTheDialer() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(4, ",\"mobile\":\"075512345678\"", ""));
        OrderDetailsActivity details = open();
        click(details, R.id.tv_kefu);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent);
        assertEquals("确认呼叫：075512345678", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();

        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:075512345678"), dial.getData());
    }

    @Test
    public void aMerchantWithoutANumberCannotBeCalled() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, order(4, "", ""));
        OrderDetailsActivity details = open();
        click(details, R.id.tv_kefu);
        assertEquals("商家未设置联系方式", latestToast());
        assertNull(nextStarted());
    }

    /** Opens the order as the pay result's "view order" and push notifications do: by recordId. */
    private OrderDetailsActivity open() {
        signIn();
        return start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("recordId", "r1"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
