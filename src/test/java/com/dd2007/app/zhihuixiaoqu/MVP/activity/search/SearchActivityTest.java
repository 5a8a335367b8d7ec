package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search by keyword; the typed keywords are kept as history. Search goods or stores. */
public class SearchActivityTest extends AppTestCase {


    private SearchActivity openSearch() {
        return start(SearchActivity.class, new Intent(app, SearchActivity.class));
    }

    private static LabelsView history(SearchActivity search) {
        return search.findViewById(R.id.historySearch);
    }

    @Test
    public void keywordOpensTheResultListAndIsRemembered() {
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.iv_search);
        Intent opened = nextStarted();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity search = start(SearchActivity.class, opened);

        type(search, R.id.edt_search, " 大米 ");
        click(search, R.id.btn_search);

        Intent results = nextStarted();
        assertEquals(SecondaryClassificationActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("大米", results.getStringExtra("searchName"));
        assertEquals("大米", results.getStringExtra("categoryName"));
        assertEquals("大米", ((TextView) history(openSearch()).getChildAt(0)).getText().toString());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchActivity search = openSearch();
        type(search, R.id.edt_search, "  ");
        click(search, R.id.btn_search);

        assertEquals("请输入搜索内容", latestToast());
        assertNull(nextStarted());
        assertEquals(0, history(search).getChildCount());
    }

    @Test
    public void searchFromGroupBuyingOpensGroupBuyingResults() {
        SearchActivity search = start(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("shopType", "GroupBooking"));
        type(search, R.id.edt_search, "水果");
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = nextStarted();
        assertEquals(GroupBookingActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("水果", results.getStringExtra("searchName"));
    }

    @Test
    public void aHistoryLabelSearchesAgainAndClearingEmptiesTheHistory() {
        SearchActivity first = openSearch();
        type(first, R.id.edt_search, "纸巾");
        click(first, R.id.btn_search);
        nextStarted();

        SearchActivity again = openSearch();
        history(again).getChildAt(0).performClick();
        assertEquals("纸巾", nextStarted().getStringExtra("searchName"));

        click(again, R.id.clearHistory);
        assertEquals(0, history(again).getChildCount());
        assertEquals(0, history(openSearch()).getChildCount());
    }


    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    @Test
    public void keywordFindsGoodsAndStores() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[{"
                + "\"itemId\":\"i1\",\"itemName\":\"抽纸\",\"price\":\"9.90\",\"oriPrice\":\"0\",\"source\":\"02\","
                + "\"activityType\":\"0\"}]}");
        backend.answer(ApiUrls.ShoppingUrls.queryShopInfoUrl,
                "{\"state\":true,\"data\":[{\"id\":\"s1\",\"name\":\"便利店\",\"categoryName\":\"超市\"}]}");
        signIn();
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class));
        type(search, R.id.edt_search, "纸巾");
        click(search, R.id.btn_search);

        Intent found = nextStarted();
        assertEquals(SecondaryClassificationActivity.class.getName(), found.getComponent().getClassName());
        SecondaryClassificationActivity list = start(SecondaryClassificationActivity.class, found);
        layout(list);
        String sent = backend.requestsTo(ApiUrls.ShoppingUrls.findItemsUrl).get(0).url;
        assertTrue(sent, sent.contains("keyWord=%E7%BA%B8%E5%B7%BE"));
        assertTrue(list.findViewById(R.id.tv_store).isShown());
        click(list, R.id.tv_store);
        assertEquals("纸巾", backend.requestsTo(ApiUrls.ShoppingUrls.queryShopInfoUrl).get(0).form.get("keyWord"));
        layout(list);
        click(list, R.id.tv_start_store);
        Intent store = nextStarted();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s1", store.getStringExtra("shopId"));
    }

    /** The search in a store page keeps to that store and offers no store results. */
    @Test
    public void aStoresSearchKeepsToTheStore() throws Exception {
        backend.answer(ApiUrls.ShoppingUrls.findItemsUrl, "{\"state\":true,\"pageNum\":1,\"pageCount\":1,\"data\":[]}");
        signIn();
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("shopId", "s1"));
        type(search, R.id.edt_search, "水");
        click(search, R.id.btn_search);
        SecondaryClassificationActivity list = start(SecondaryClassificationActivity.class, nextStarted());

        String sent = backend.requestsTo(ApiUrls.ShoppingUrls.findItemsUrl).get(0).url;
        assertTrue(sent, sent.contains("shopId=s1") && sent.contains("keyWord=%E6%B0%B4"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_store).getVisibility());
    }
}
