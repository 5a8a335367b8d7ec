package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersActicvity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Manage the cart and start checkout. */
public class ShoppingCartActivityTest extends AppTestCase {

    private static String item(String id, String name, String source) {
        return "{\"id\":\"" + id + "\",\"itemId\":\"k" + id + "\",\"itemNum\":2,\"itemPrice\":\"10.50\",\"itemInfo\":\""
                + name + "\",\"source\":\"" + source + "\",\"activityType\":\"0\",\"invalidState\":0}";
    }

    private ShoppingCartActivity open(String items) throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryCartInfoUrl, "{\"state\":true,\"data\":[{\"shopId\":\"s1\","
                + "\"shopName\":\"粮油店\",\"items\":[" + items + "]}]}");
        signIn();
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
        layout(cart);
        return cart;
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tickedItemsTotalAndGoToCheckout() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.updateCartItemNumUrl, "{\"state\":true}");
        ShoppingCartActivity cart = open(item("c1", "有机大米", "02"));
        assertEquals("粮油店", text(cart, R.id.tv_shopname));
        assertEquals("¥0.00", text(cart, R.id.totalMoney));

        click(cart, R.id.shopCheckMark);
        click(cart, R.id.add);
        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.updateCartItemNumUrl).get(0).form;
        assertEquals("c1", form.get("cartId"));
        assertEquals("3", form.get("itemNum"));
        assertEquals("¥31.50", text(cart, R.id.totalMoney));

        click(cart, R.id.btn_pay);
        Intent next = nextStarted();
        assertEquals(ConfirmOrdersActicvity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CosOrderInfoBean> bills = (List<CosOrderInfoBean>) next.getSerializableExtra("shopList");
        assertEquals("c1", bills.get(0).getItems().get(0).getId());
        assertEquals(3, bills.get(0).getItems().get(0).getItemNum());
    }

    @Test
    public void checkoutNeedsATickedItemAndOneSource() throws Exception {
        ShoppingCartActivity cart = open(item("c1", "有机大米", "02") + "," + item("c2", "京东纸巾", "01"));
        click(cart, R.id.btn_pay);
        assertEquals("请选择商品", latestToast());

        cart.selectAll.setPressed(true);
        cart.selectAll.performClick();
        settle();
        assertEquals("¥42.00", text(cart, R.id.totalMoney));
        click(cart, R.id.btn_pay);
        assertEquals("商品来源不一致，不能同时下单", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void emptyCartOffersGoingShopping() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryCartInfoUrl, "{\"state\":true,\"data\":[]}");
        signIn();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        settle();
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyShopCart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.unEmpty).getVisibility());

        click(cart, R.id.gotoShop);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("position"));
        assertTrue(cart.isFinishing());
        // the running Main takes the intent (its launch mode), as the system delivers it, and shows 服务
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
        running.newIntent(main);
        assertTrue(((RadioButton) running.get().findViewById(R.id.rb_serve)).isChecked());
    }

    @Test
    public void manageModeDeletesTheTickedItemsAfterConfirming() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.delToCartUrl, "{\"state\":true}");
        ShoppingCartActivity cart = open(item("c1", "有机大米", "02") + "," + item("c2", "小米", "02"));
        click(cart, R.id.btnRight);
        assertEquals("完成", text(cart, R.id.btnRight));
        layout(cart);
        click(cart, R.id.shopCheckMark);
        click(cart, R.id.btnDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        settle();

        assertEquals("c1", backend.requestsTo(ApiUrls.ShoppingUrls.delToCartUrl).get(0).form.get("ids"));
        assertEquals(2, backend.requestsTo(ApiUrls.ShoppingUrls.queryCartInfoUrl).size());
    }
}
