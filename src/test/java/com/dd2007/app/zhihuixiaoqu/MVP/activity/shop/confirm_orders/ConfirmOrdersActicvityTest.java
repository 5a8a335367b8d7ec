package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M8: confirm and submit an order. */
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
}
