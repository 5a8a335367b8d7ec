package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Browse the shop from the Home tab. */
public class MainHomeShopsFragmentTest extends AppTestCase {

    private static String page(int pageNum, int pageCount, String itemId, String activityType) {
        return "{\"state\":true,\"pageNum\":" + pageNum + ",\"pageCount\":" + pageCount + ",\"data\":[{\"itemId\":\"" + itemId
                + "\",\"itemName\":\"有机大米\",\"price\":\"59.90\",\"monthSales\":\"12\",\"source\":\"02\",\"activityType\":\""
                + activityType + "\"}]}";
    }

    /** Signs in, lands on Home with its item groups, and returns the first group's grid. */
    private RecyclerView homeGrid() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryItemsGroupListUrl,
                "{\"state\":true,\"data\":[{\"id\":\"g1\",\"groupName\":\"今日推荐\"}]}");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("state", "login"));
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        ViewPager pager = home.findViewById(R.id.shopsViewPage);
        RecyclerView grid = pager.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void aGroupsGridOpensTheProduct() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl, page(1, 1, "i1", "0"));
        RecyclerView grid = homeGrid();

        assertEquals(HOUSE_ID, backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsGroupListUrl).get(0).form.get("houseId"));
        assertEquals("g1", backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl).get(0).form.get("groupId"));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("有机大米", ((TextView) grid.getChildAt(0).findViewById(R.id.shopIntro)).getText().toString());
        grid.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("i1", next.getStringExtra("itemId"));
    }

    @Test
    public void anItemWithoutASourceStillShowsItsName() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl, page(1, 1, "i1", "0").replace(",\"source\":\"02\"", ""));
        RecyclerView grid = homeGrid();

        assertEquals("有机大米", ((TextView) grid.getChildAt(0).findViewById(R.id.shopIntro)).getText().toString());
    }

    @Test
    public void theNextPageIsFetchedAndAGroupBuyOpensItsOwnDetails() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl, page(1, 2, "i1", "4"));
        RecyclerView grid = homeGrid();
        backend.answer(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl, page(2, 2, "i2", "0"));
        settle();
        grid.layout(0, 0, 1080, 1920);
        settle();

        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ShoppingUrls.queryItemsByGroupIdUrl);
        assertEquals(2, sent.size());
        assertEquals("2", sent.get(1).form.get("pageNum"));
        grid.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(GroupBookingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("i1", next.getStringExtra("itemId"));
    }
}
