package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** M1: browse the shop from the Home tab. */
public class MainHomeShopsFragmentTest extends AppTestCase {

    @Test
    public void groupGridPagesAndOpensTheProduct() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryItemsGroupListUrl,
                "{\"state\":true,\"data\":[{\"id\":\"g1\",\"groupName\":\"今日推荐\"}]}");
        backend.answer(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl,
                "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[{\"itemId\":\"i1\",\"itemName\":\"有机大米\","
                        + "\"price\":\"59.90\",\"monthSales\":\"12\",\"source\":\"02\",\"activityType\":\"0\"}]}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));

        android.view.View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        System.out.println(home + " " + main.findViewById(R.id.container));
        ViewPager pager = home.findViewById(R.id.shopsViewPage);
        System.out.println(pager.getAdapter().getCount());
        RecyclerView grid = pager.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        System.out.println(grid.getChildCount());
        Map<String, String> form = backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl).get(0).form;
        assertEquals("g1", form.get("groupId"));
        TextView name = grid.getChildAt(0).findViewById(R.id.shopIntro);
        assertEquals("有机大米", name.getText().toString());
        grid.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("i1", next.getStringExtra("itemId"));
    }
}
