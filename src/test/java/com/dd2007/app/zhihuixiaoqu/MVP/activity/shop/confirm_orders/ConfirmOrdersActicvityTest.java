package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserAddressResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Confirm and submit an order. */
public class ConfirmOrdersActicvityTest extends AppTestCase {

    static final String SETTLED = "{\"state\":true,\"data\":{\"recordDiscountPrice\":\"10.00\",\"recordFreight\":\"5.00\","
            + "\"recordItemTotal\":\"59.90\",\"recordPayPrice\":\"54.90\",\"shopList\":[{\"shopId\":\"s1\",\"shopName\":\"粮油店\","
            + "\"distributionType\":\"1,2\",\"selectDistributionType\":\"1\",\"items\":[{\"itemId\":\"k1\",\"itemNum\":1,"
            + "\"itemPrice\":\"59.90\",\"itemInfo\":\"有机大米\",\"msg\":\"%s\"}]}]}}";

    /** The extras ShopDetails' "buy now" hands on (a cart id makes it a cart order, as the cart's). */
    static Intent order(android.content.Context context, String cartId, boolean withAddress) {
        Gson gson = new Gson();
        List<CosOrderInfoBean> shops = gson.fromJson("[{\"shopId\":\"s1\",\"shopName\":\"粮油店\",\"source\":\"02\","
                + "\"activityType\":\"0\",\"distributionType\":\"1,2\",\"items\":[{\"id\":" + (cartId == null ? null : "\"" + cartId + "\"")
                + ",\"itemId\":\"k1\",\"itemNum\":1,\"itemPrice\":\"59.90\",\"itemInfo\":\"有机大米\"}]}]",
                new TypeToken<ArrayList<CosOrderInfoBean>>() { }.getType());
        Intent intent = new Intent(context, ConfirmOrdersActicvity.class).putExtra("shopList", (Serializable) shops);
        if (withAddress) {
            intent.putExtra("defaultAddresses", gson.fromJson("{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000000\","
                    + "\"detialAddress\":\"1号\",\"defaultAddress\":1}", UserAddressResponse.DataBean.class));
        }
        return intent;
    }

    private static String text(ConfirmOrdersActicvity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void serverTotalsThenTheOrderIsCreatedAndPaymentOpens() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, String.format(SETTLED, ""));
        backend.answer(ApiUrls.ShoppingUrls.addOrderUrl, "{\"state\":true,\"data\":{\"mainId\":\"m1\",\"payPrice\":\"54.90\"}}");
        signIn();
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, order(app, null, true));

        assertEquals("a1", backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl).get(0).form.get("userAreaId"));
        assertEquals("¥54.90", text(confirm, R.id.tv_totalMoney));
        assertEquals("+¥5.00", text(confirm, R.id.tv_recordFreight));
        assertEquals("-¥10.00", text(confirm, R.id.tv_recordDiscountPrice));
        assertEquals("快递", text(confirm, R.id.tv_distribution));
        click(confirm, R.id.btn_pay);

        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.addOrderUrl).get(0).form;
        assertEquals("a1", form.get("userAreaId"));
        assertTrue(form.get("items"), form.get("items").contains("\"itemId\":\"k1\"") && form.get("items").contains("\"distributionType\":\"1\""));
        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("54.90", pay.getStringExtra("payMoney"));
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals(ApiUrls.ShoppingUrls.payOrderUrl, bean.getUrl());
        assertEquals("m1", bean.getMap().get("mainIds"));
        assertEquals(HOUSE_ID, bean.getMap().get("houseId"));
    }

    @Test
    public void anItemThatCannotBeSoldDisablesPayUntilAnotherAddressSettlesCleanly() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, String.format(SETTLED, "库存不足"));
        signIn();
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, order(app, null, true));

        assertFalse(confirm.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("库存不足", text(confirm, R.id.tv_stock));
        assertEquals("共0件", text(confirm, R.id.tv_totalCount));

        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, String.format(SETTLED, ""));
        click(confirm, R.id.ll_receiveAddress);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(confirm).getNextStartedActivityForResult();
        Shadows.shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("userAddress",
                new Gson().fromJson("{\"id\":\"a2\",\"name\":\"李四\",\"mobile\":\"13900000000\",\"detialAddress\":\"2号\"}",
                        UserAddressResponse.DataBean.class)));
        settle();

        assertEquals("a2", backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl).get(1).form.get("userAreaId"));
        assertTrue(confirm.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void withNoAddressPayAsksForOne() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, "{\"state\":true,\"data\":[]}");
        signIn();
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, order(app, null, false));
        click(confirm, R.id.btn_pay);

        assertEquals("请选择收货地址", latestToast());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.addOrderUrl).isEmpty());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl).isEmpty());
    }

    @Test
    public void cartItemsAreSubmittedAsACartOrderAndARefusalIsShown() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl,
                String.format(SETTLED, "").replace("\"itemId\"", "\"id\":\"c1\",\"itemId\""));
        backend.answer(ApiUrls.ShoppingUrls.cartSubmitOrderUrl, "{\"state\":false,\"msg\":\"商品已下架\"}");
        signIn();
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, order(app, "c1", true));
        click(confirm, R.id.btn_pay);

        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.cartSubmitOrderUrl).get(0).form;
        assertEquals("a1", form.get("userAreaId"));
        assertTrue(form.get("items"), form.get("items").contains("\"cartId\":\"c1\""));
        assertEquals("商品已下架", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void anotherDeliveryWayIsSettledAgain() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.countOrderAmountUrl, String.format(SETTLED, ""));
        signIn();
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, order(app, null, true));
        click(confirm, R.id.ll_sendWay);
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 1920);
        ((RecyclerView) popup.findViewById(R.id.rv_popup_houses)).getChildAt(1).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        settle();

        List<BackendStandIn.Recorded> settled = backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl);
        assertEquals(2, settled.size());
        assertTrue(settled.get(1).form.get("items"), settled.get(1).form.get("items").contains("\"distributionType\":\"2\""));
    }
}
