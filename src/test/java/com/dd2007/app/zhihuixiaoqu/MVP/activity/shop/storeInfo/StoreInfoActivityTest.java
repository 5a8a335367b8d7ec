package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortFragment;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant.StoreMerchantFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Visit a store; claim its coupons. */
public class StoreInfoActivityTest extends AppTestCase {

    private static final String GOODS = "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[{\"itemId\":\"i1\","
            + "\"itemName\":\"矿泉水\",\"price\":\"2.00\",\"oriPrice\":\"0\",\"monthSales\":\"30\",\"source\":\"02\",\"activityType\":\"0\"}]}";

    /** Signs in where the device knows its place, and opens the store as a product's shop row does. */
    private StoreInfoActivity open() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(32.0);
        here.setLongitude(118.78);
        LocationClient.setStandInLocation(here);
        return visit();
    }

    /** Signs in and opens the store as a product's shop row does. */
    private StoreInfoActivity visit() throws Exception {
        return visit(GOODS);
    }

    private StoreInfoActivity visit(String goods) throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryShopDetailUrl, "{\"state\":true,\"data\":{\"shopName\":\"便利店\","
                + "\"longitude\":\"118.79,32.0\",\"serviceMobile\":\"02588888888\",\"shopAddress\":\"建邺路1号\","
                + "\"shopIntroduce\":\"社区便利店\",\"businessWeek\":\"周一至周日\",\"businessHours\":\"8:00-22:00\"}}");
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, goods);
        backend.answer(ApiUrls.ShoppingUrls.findItemsGroupUrl, "{\"state\":true,\"data\":[{\"id\":\"g1\",\"groupName\":\"饮料\"}]}");
        backend.answer(ApiUrls.ItemsCouponUrls.queryPreferentialByShopUrl, "{\"state\":true,\"data\":[{\"id\":\"p1\","
                + "\"preferentialContent\":\"满20减5\",\"preferentialAmount\":\"5\",\"preferentialType\":1,\"couponEffective\":\"2\","
                + "\"ceDateNum\":\"7\"}]}");
        signIn();
        StoreInfoActivity store = start(StoreInfoActivity.class, new Intent(app, StoreInfoActivity.class).putExtra("shopId", "s1"));
        layout(store);
        return store;
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private <F extends Fragment> View tab(StoreInfoActivity store, int index, Class<F> type) {
        ((TabLayout) store.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        layout(store);
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String lastFindItems() {
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.findItemsUrl);
        return sent.get(sent.size() - 1).url;
    }

    @Test
    public void showsTheStoreItsGoodsSortedAndItsDetails() throws Exception {
        StoreInfoActivity store = open();
        View page = store.getWindow().getDecorView();
        assertEquals("s1", backend.requestsTo(ApiUrls.ShoppingUrls.queryShopDetailUrl).get(0).form.get("shopId"));
        assertEquals("便利店", text(page, R.id.iv_shopName));
        assertEquals("距离您944.0M", text(page, R.id.tv_distance));
        assertEquals("矿泉水", text(page, R.id.shopName));
        assertEquals("满20减5", text(page, R.id.tv_preferentialName));

        View goods = tab(store, 1, StoreGoodsSortFragment.class);
        goods.findViewById(R.id.ll_price).performClick();
        settle();
        assertTrue(lastFindItems(), lastFindItems().contains("shopId=s1") && lastFindItems().contains("price=1"));
        goods.findViewById(R.id.ll_inventory).performClick();
        settle();
        assertTrue(lastFindItems(), lastFindItems().contains("inventory=1"));
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, GOODS.replace("\"pageCount\":1", "\"pageCount\":2"));
        goods.findViewById(R.id.ll_inventory).performClick();
        settle();
        assertTrue(lastFindItems(), lastFindItems().contains("inventory=0"));
        layout(store);
        settle();
        assertTrue(lastFindItems(), lastFindItems().contains("pageNum=2") && lastFindItems().contains("inventory=0"));

        View merchant = tab(store, 2, StoreMerchantFragment.class);
        assertEquals("建邺路1号", text(merchant, R.id.tv_shopAddress));
        assertEquals("周一至周日\n8:00-22:00", text(merchant, R.id.tv_businessTime));
    }

    /** Where the device has no fix, the app's location request is answered without one: the store still opens. */
    @Test
    public void opensWhereTheDeviceHasNoFix() throws Exception {
        View page = visit().getWindow().getDecorView();
        assertEquals("便利店", text(page, R.id.iv_shopName));
        assertEquals("矿泉水", text(page, R.id.shopName));
    }

    /** A good the server sends without its source still shows its name. */
    @Test
    public void aGoodWithoutASourceStillShowsItsName() throws Exception {
        View page = visit(GOODS.replace(",\"source\":\"02\"", "")).getWindow().getDecorView();

        assertEquals("矿泉水", text(page, R.id.shopName));
    }

    /** Claim a coupon from the store's home tab. */
    @Test
    public void claimingACouponShowsTheServersRemark() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl, "{\"state\":true,\"data\":{\"remark\":\"领取成功\"}}");
        StoreInfoActivity store = open();
        click(store, R.id.tv_get);

        assertEquals("p1", backend.requestsTo(ApiUrls.ItemsCouponUrls.userReceiveCouponUrl).get(0).form.get("couponId"));
        assertEquals("领取成功", latestToast());
    }

    @Test
    public void categoryTabQuickAddLooksUpTheSpecsThenAddsToCart() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + "i1", "{\"state\":true,\"data\":{\"itemId\":\"i1\","
                + "\"specSku\":[{\"skuInfo\":\"k9\",\"spec\":[\"500ml\"]}]}}");
        backend.answer(ApiUrls.ShoppingUrls.addToCartUrl, "{\"state\":true}");
        StoreInfoActivity store = open();
        View goods = tab(store, 1, StoreGoodsSortFragment.class);
        goods.findViewById(R.id.addCart).performClick();
        settle();

        assertEquals(1, backend.requestsTo(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + "i1").size());
        assertEquals("k9", backend.requestsTo(ApiUrls.ShoppingUrls.addToCartUrl).get(0).form.get("itemId"));
        assertEquals("添加购物车成功", latestToast());
    }
}
