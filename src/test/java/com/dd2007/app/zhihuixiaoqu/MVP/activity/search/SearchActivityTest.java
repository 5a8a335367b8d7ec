package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** U12: search by keyword; the typed keywords are kept as history. */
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
}
