package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders; pay later, confirm receipt / complete, from the order list. */
public class OrderTypeNewActivityTest extends AppTestCase {

    static String order(int state, String extra) {
        return "{\"recordId\":\"r1\",\"mainId\":\"m1\",\"orderState\":" + state + ",\"orderType\":0,"
                + "\"payMethod\":2,\"recordPayPrice\":\"58\",\"recordFreight\":\"6\",\"recordItemTotal\":\"60\","
                + "\"recordDiscountPrice\":\"8\",\"address\":\"示例小区1栋101\",\"userName\":\"张三\","
                + "\"yhMobile\":\"13800000000\",\"createTime\":\"2026-06-01 10:00:00\",\"assembleId\":\"\""
                + extra + ",\"shopList\":[{\"shopName\":\"水果店\",\"orderNo\":\"o1\",\"source\":\"02\","
                + "\"distributionType\":\"1\",\"items\":[{\"itemId\":\"i1\",\"itemNum\":2,\"itemPrice\":\"30\","
                + "\"itemInfo\":\"橙子\"}]}]}";
    }

    static String page(int pageNum, int pageCount, String... orders) {
        return "{\"state\":true,\"pageNum\":" + pageNum + ",\"pageCount\":" + pageCount + ",\"data\":["
                + String.join(",", orders) + "]}";
    }

    @Test
    public void theMeTabOpensTheChosenTabAndAnOrderOpensItsDetails() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1, order(3, "")));
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_user);
        RecyclerView states = (RecyclerView) main.findViewById(R.id.rv_order_state);
        states.getChildAt(1).performClick();
        OrderTypeNewActivity orders = start(OrderTypeNewActivity.class, nextStarted());

        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab_order_type);
        assertEquals("待收货", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(orderStatesSent().contains("3"));
        View row = shownRow(orders);
        assertEquals("待收货", text(row, R.id.tv_order_type));
        assertEquals("合计：¥58", text(row, R.id.tv_order_total));
        assertEquals("共2件商品", text(row, R.id.tv_vice_num));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_wuliu).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_shouhuo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_fukuan).getVisibility());

        row.performClick();
        OrderDetailsActivity details = start(OrderDetailsActivity.class, nextStarted());
        assertEquals("待收货", text(details.getWindow().getDecorView(), R.id.tv_orderStatus));
        assertEquals("¥58", text(details.getWindow().getDecorView(), R.id.tv_recordPayPrice));
        assertEquals("示例小区1栋101", text(details.getWindow().getDecorView(), R.id.tv_receiveAddress));
        assertEquals("微信", text(details.getWindow().getDecorView(), R.id.tv_payMethod));
        assertFalse(details.findViewById(R.id.tv_share_app).isShown());
        assertFalse(details.findViewById(R.id.rl_xiaofeima).isShown());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        String o = order(4, "");
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 2, o, o, o));
        OrderTypeNewActivity orders = open(0);
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(2, 2, o));
        RecyclerView list = shownList(orders);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(100);

        assertEquals("2", last().form.get("pageNum"));
        assertEquals(4, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());

        // other tabs, then back to 全部: the pager rebuilds its list, which starts again from page 1
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 2, o, o, o));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order_type);
        pager.setCurrentItem(3, false);
        settle();
        pager.setCurrentItem(0, false);
        settle();
        List<BackendStandIn.Recorded> all = new java.util.ArrayList<>();
        for (BackendStandIn.Recorded r : backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl)) {
            if ("".equals(r.form.get("orderState"))) all.add(r);
        }
        assertEquals("1", all.get(all.size() - 1).form.get("pageNum"));
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) shownList(orders).getAdapter()).getData().size());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, "{\"state\":false,\"msg\":\"登录已过期\"}");
        open(0);
        assertEquals("登录已过期", latestToast());
    }

    @Test
    public void payingAnUnpaidOrderOpensThePayWays() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1, order(0, "")));
        OrderTypeNewActivity orders = open(1);
        shownRow(orders).findViewById(R.id.tv_fukuan).performClick();

        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("58", pay.getStringExtra("payMoney"));
        assertEquals("payShopCost", pay.getStringExtra("payState"));
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals(ApiUrls.ShoppingUrls.payOrderUrl, bean.getUrl());
        assertEquals("m1", bean.getMap().get("mainIds"));
    }

    @Test
    public void aGroupOrderIsPaidOnlyWhileItsGroupStands() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1, order(0, ",\"assembleId\":\"g1\"")));
        backend.answer(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl, "{\"msg\":\"拼团失败，订单已关闭\",\"data\":{\"state\":false}}");
        OrderTypeNewActivity orders = open(1);
        shownRow(orders).findViewById(R.id.tv_fukuan).performClick();
        settle();
        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl).get(0).form;
        assertEquals("g1", form.get("assembleId"));
        assertEquals("o1", form.get("orderNo"));
        assertEquals("拼团失败，订单已关闭", latestToast());
        assertNull(nextStarted());

        backend.answer(ApiUrls.ShoppingUrls.queryAssembleIsSuccessUrl, "{\"data\":{\"state\":true}}");
        shownRow(orders).findViewById(R.id.tv_fukuan).performClick();
        settle();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void confirmingReceiptAdvancesTheOrder() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1, order(3, "")));
        backend.answer(ApiUrls.ShoppingUrls.confirmServiceOrderUrl, "{\"state\":true}");
        OrderTypeNewActivity orders = open(2);
        shownRow(orders).findViewById(R.id.tv_shouhuo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认收货吗？", text(dialog.getWindow().getDecorView(), R.id.dialogContent));
        int loads = backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl).size();
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1, order(4, "")));
        dialog.findViewById(R.id.dialogConfirm).performClick();
        settle();

        assertEquals("o1", backend.requestsTo(ApiUrls.ShoppingUrls.confirmServiceOrderUrl).get(0).form.get("orderNo"));
        assertEquals("操作成功", latestToast());
        assertEquals(loads + 1, backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl).size());
        assertEquals("交易成功", text(shownRow(orders), R.id.tv_order_type));
    }

    @Test
    public void completingAServiceOrderTheServerRefusesShowsWhy() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryOrderDataUrl, page(1, 1,
                order(2, "").replace("\"source\":\"02\"", "\"source\":\"02\",\"whetherToOrder\":1")));
        backend.answer(ApiUrls.ShoppingUrls.confirmServiceOrderUrl, "{\"state\":false,\"msg\":\"商家未完成服务\"}");
        OrderTypeNewActivity orders = open(3);
        View row = shownRow(orders);
        assertEquals("已接单", text(row, R.id.tv_order_type));
        assertEquals("确认完成", text(row, R.id.tv_dingdan));
        row.findViewById(R.id.tv_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();
        assertEquals("商家未完成服务", latestToast());
    }

    private OrderTypeNewActivity open(int showNum) {
        signIn();
        return start(OrderTypeNewActivity.class, new Intent(app, OrderTypeNewActivity.class).putExtra("show_num", showNum));
    }

    private BackendStandIn.Recorded last() {
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl);
        return sent.get(sent.size() - 1);
    }

    private List<String> orderStatesSent() {
        List<String> states = new java.util.ArrayList<>();
        for (BackendStandIn.Recorded r : backend.requestsTo(ApiUrls.ShoppingUrls.queryOrderDataUrl)) {
            states.add(r.form.get("orderState"));
        }
        return states;
    }

    private static RecyclerView shownList(OrderTypeNewActivity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order_type);
        android.support.v4.app.Fragment tab = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        return (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
    }

    private static View shownRow(OrderTypeNewActivity orders) {
        return shownList(orders).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
