package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Inspect a product before buying. */
public class ShopDetailsActivityTest extends AppTestCase {

    static final String DETAIL = "{\"state\":true,\"data\":{\"itemId\":\"i1\",\"spuId\":\"spu1\",\"itemName\":\"有机大米\","
            + "\"shopId\":\"s1\",\"shopName\":\"粮油店\",\"source\":\"02\",\"paths\":[{\"path\":\"\"}],\"price\":\"59.90\","
            + "\"oriPrice\":\"69.90\",\"monthSales\":\"12\",\"activityType\":0,\"activityTypeName\":\"\","
            + "\"distributionType\":\"1,2\",\"specList\":[\"重量\"],\"specSku\":[{\"skuInfo\":\"k1\",\"spec\":[\"5kg\"],"
            + "\"attributes\":[{\"key\":\"重量\",\"value\":\"5kg\"}],\"price\":\"59.90\",\"stock\":\"有库存\"}]}}";
    static final String ADDRESSES = "{\"state\":true,\"data\":[{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000000\","
            + "\"areaId\":\"32-3201-320105\",\"areaName\":\"江苏南京建邺\",\"detialAddress\":\"1号\",\"defaultAddress\":1}]}";

    private ShopDetailsActivity open(String valid) throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, DETAIL);
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES);
        backend.answer(ApiUrls.ShoppingUrls.queryPreferentialByItemUrl,
                "{\"state\":true,\"data\":[{\"id\":\"p1\",\"preferentialContent\":\"满100减10\",\"couponEffective\":\"2\"}]}");
        backend.answer(ApiUrls.ShoppingUrls.validItemsUrl, valid);
        signIn();
        return start(ShopDetailsActivity.class, new Intent(app, ShopDetailsActivity.class).putExtra("itemId", "i1"));
    }

    @Test
    public void showsTheProductAndRefusesWhereItCannotBeDelivered() throws Exception {
        ShopDetailsActivity details = open("{\"state\":false,\"msg\":\"该地区暂不配送\"}");

        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.itemDetailV2Url).get(0).url.contains("itemId=i1"));
        assertEquals("有机大米", details.shopIntro.getText().toString());
        assertEquals("¥59.90", details.price.getText().toString());
        assertEquals("月销12", details.sealCount.getText().toString());
        assertEquals("满100减10", details.firstDiscountText.getText().toString());
        assertEquals("江苏南京建邺", details.addressView.getText().toString());
        String check = backend.requestsTo(ApiUrls.ShoppingUrls.validItemsUrl).get(0).url;
        assertTrue(check, check.contains("province=32&city=3201&county=320105") && check.contains("k1"));
        assertEquals("该地区暂不配送", details.tvShopHint.getText().toString());
        assertFalse(details.addCart.isEnabled());
        assertFalse(details.nowBuy.isEnabled());
    }

    @Test
    public void aUserWithNoSavedAddressStillSeesTheProduct() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, DETAIL);
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, "{\"state\":true}");
        signIn();
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent(app, ShopDetailsActivity.class).putExtra("itemId", "i1"));

        assertEquals("有机大米", details.shopIntro.getText().toString());
        assertEquals(1, backend.requestsTo(ApiUrls.ShoppingUrls.getUserAddressUrl).size());
        assertFalse(details.isFinishing());
    }

    @Test
    public void anAddressWithoutACountyIsCheckedByProvinceAndCity() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, DETAIL);
        backend.answer(ApiUrls.ShoppingUrls.getUserAddressUrl, ADDRESSES.replace("32-3201-320105", "44-4419"));
        backend.answer(ApiUrls.ShoppingUrls.validItemsUrl, "{\"state\":true}");
        signIn();
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent(app, ShopDetailsActivity.class).putExtra("itemId", "i1"));

        String check = backend.requestsTo(ApiUrls.ShoppingUrls.validItemsUrl).get(0).url;
        assertTrue(check, check.contains("province=44&city=4419") && !check.contains("county="));
        assertTrue(details.addCart.isEnabled());
    }

    @Test
    public void specPopupChecksTheQuantityAndShowsTheChoice() throws Exception {
        ShopDetailsActivity details = open("{\"state\":true}");
        click(details, R.id.specificationsLayout);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.add).performClick();
        settle();
        popup.getContentView().findViewById(R.id.closeImage).performClick();
        settle();

        java.util.List<backend.BackendStandIn.Recorded> checks = backend.requestsTo(ApiUrls.ShoppingUrls.validItemsUrl);
        String last = checks.get(checks.size() - 1).url;
        assertTrue(last, last.contains("%22itemNum%22%3A%222%22"));
        assertEquals("5kg，2件", details.selectSku.getText().toString());
        assertTrue(details.addCart.isEnabled());
    }

    /** Add goods to the cart. */
    @Test
    public void addToCartSendsTheSkuAndQuantity() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.addToCartUrl, "{\"state\":true}");
        ShopDetailsActivity details = open("{\"state\":true}");
        details.addCart.performClick();
        settle();
        android.view.View confirm = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm);
        assertTrue(confirm.isShown());
        confirm.performClick();
        settle();

        java.util.Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.addToCartUrl).get(0).form;
        assertEquals("k1", form.get("itemId"));
        assertEquals("1", form.get("itemNum"));
        assertEquals("添加购物车成功", latestToast());
    }

    /** Buy one product now. */
    @Test
    public void buyNowOpensConfirmOrderWithTheItemAndDefaultAddress() throws Exception {
        ShopDetailsActivity details = open("{\"state\":true}");
        assertTrue(details.findViewById(R.id.nowBuy).getWidth() > 0);
        click(details, R.id.nowBuy);
        android.view.View ok = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm);
        assertTrue(ok.isShown());
        ok.performClick();

        Intent next = nextStarted();
        assertEquals(ConfirmOrdersActicvity.class.getName(), next.getComponent().getClassName());
        ConfirmOrdersActicvity confirm = start(ConfirmOrdersActicvity.class, next);
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tv_receiveName)).getText().toString());
        assertEquals("共1件", ((TextView) confirm.findViewById(R.id.tv_totalCount)).getText().toString());
        assertEquals("有机大米", ((TextView) confirm.findViewById(R.id.tv_shopIntro)).getText().toString());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.countOrderAmountUrl).get(0).form.get("items").contains("k1"));
    }

    @Test
    public void aProductThatIsGoneShowsTheNotFoundPage() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.itemDetailV2Url, "{\"state\":false,\"msg\":\"商品已下架\"}");
        signIn();
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent(app, ShopDetailsActivity.class).putExtra("itemId", "i1"));

        assertEquals("商品已下架", latestToast());
        assertEquals(android.view.View.VISIBLE, details.llShopOut.getVisibility());
        assertEquals(android.view.View.GONE, details.llShopDetail.getVisibility());
        assertTrue(backend.requestsTo(ApiUrls.ShoppingUrls.validItemsUrl).isEmpty());
    }

    /** Claiming coupons from a product: the offers row lists the coupons to claim. */
    @Test
    public void offersRowClaimsACoupon() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl, "{\"state\":true,\"data\":{\"remark\":\"已领取\"}}");
        ShopDetailsActivity details = open("{\"state\":true}");
        click(details, R.id.discountLayout);
        android.view.View popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        popup.measure(0, 0);
        popup.layout(0, 0, 1080, 1920);
        popup.findViewById(R.id.receive).performClick();
        settle();

        assertEquals("p1", backend.requestsTo(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl).get(0).form.get("couponId"));
        assertEquals("已领取", latestToast());
    }
}
