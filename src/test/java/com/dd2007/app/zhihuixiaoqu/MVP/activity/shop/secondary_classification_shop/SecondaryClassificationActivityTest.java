package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse the shop by category. */
public class SecondaryClassificationActivityTest extends AppTestCase {

    private static final String ITEMS = "{\"state\":true,\"pageNum\":1,\"pageCount\":2,\"data\":[{\"itemId\":\"i1\","
            + "\"itemName\":\"有机大米\",\"price\":\"59.90\",\"oriPrice\":\"69.90\",\"monthSales\":\"12\","
            + "\"source\":\"02\",\"activityType\":\"0\"}]}";

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    @Test
    public void serveTabMoreOpensTheCategoryListWhichSortsAndToggles() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.getCategoryUrl,
                "{\"state\":true,\"data\":[{\"category_id\":\"c1\",\"category_name\":\"生鲜果蔬\"}]}");
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, ITEMS);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));
        click(main, R.id.rb_serve);
        layout(main);
        click(main, R.id.seeMore);

        Intent more = nextStarted();
        assertEquals("c1", more.getStringExtra("categoryId"));
        SecondaryClassificationActivity list = start(SecondaryClassificationActivity.class, more);
        layout(list);
        assertEquals("生鲜果蔬", ((TextView) list.findViewById(R.id.tv_categoryName)).getText().toString());
        assertEquals("有机大米", ((TextView) list.findViewById(R.id.shopIntro)).getText().toString());
        click(list, R.id.sortPrice);
        click(list, R.id.sortPrice);
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.findItemsUrl);
        String last = sent.get(sent.size() - 1).url;
        assertTrue(last, last.contains("categoryId=c1") && last.contains("price=0") && last.contains("pageSize=6"));
        click(list, R.id.switchType);
        RecyclerView rows = list.findViewById(R.id.shopsRecycleView);
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
    }

    /** Opens a category as the Serve tab's "more" does. */
    private SecondaryClassificationActivity openCategory() {
        signIn();
        SecondaryClassificationActivity list = start(SecondaryClassificationActivity.class,
                new Intent(app, SecondaryClassificationActivity.class).putExtra("categoryName", "生鲜果蔬").putExtra("categoryId", "c1"));
        layout(list);
        return list;
    }

    @Test
    public void pagesAppendUntilTheLastPage() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, ITEMS);
        signIn();
        SecondaryClassificationActivity list = start(SecondaryClassificationActivity.class,
                new Intent(app, SecondaryClassificationActivity.class).putExtra("categoryName", "生鲜果蔬").putExtra("categoryId", "c1"));
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, ITEMS.replace("\"pageNum\":1", "\"pageNum\":2").replace("i1", "i2"));
        layout(list);
        settle();
        layout(list);
        settle();

        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.findItemsUrl);
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).url, sent.get(1).url.contains("pageNum=2"));
        RecyclerView rows = list.findViewById(R.id.shopsRecycleView);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCategoryShowsThePlaceholder() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":0,\"data\":[]}");
        SecondaryClassificationActivity list = openCategory();

        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty_shop).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.shopsRecycleView).getVisibility());
    }

    /** Adding to the cart from a list: one SKU goes straight into the cart, several open the product. */
    @Test
    public void quickAddPutsASingleSkuInTheCartAndOpensDetailsForSeveral() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, ITEMS.replace("\"pageCount\":2", "\"pageCount\":1"));
        backend.answer(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + "i1",
                "{\"state\":true,\"data\":{\"specSku\":[{\"skuInfo\":\"k1\"}]}}");
        backend.answer(ApiUrls.ShoppingUrls.addToCartUrl, "{\"state\":true}");
        SecondaryClassificationActivity list = openCategory();
        click(list, R.id.addCart);
        java.util.Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.addToCartUrl).get(0).form;
        assertEquals("k1", form.get("itemId"));
        assertEquals("1", form.get("itemNum"));
        assertEquals("添加购物车成功", latestToast());

        backend.answer(ApiUrls.ShoppingUrls.findSpecInfoByItemIdUrl + "i1",
                "{\"state\":true,\"data\":{\"specSku\":[{\"skuInfo\":\"k1\"},{\"skuInfo\":\"k2\"}]}}");
        click(list, R.id.addCart);
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i1", details.getStringExtra("itemId"));
        assertEquals(1, backend.requestsTo(ApiUrls.ShoppingUrls.addToCartUrl).size());
    }
}
