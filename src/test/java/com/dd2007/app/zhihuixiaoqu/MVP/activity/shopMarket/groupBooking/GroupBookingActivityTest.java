package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.search.SearchActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** The group-buy list (paging and search). */
@Config(qualifiers = "h2000dp")
public class GroupBookingActivityTest extends AppTestCase {

    private static final String PAGE = "{\"data\":[{\"itemId\":\"i9\",\"itemName\":\"橙子\",\"price\":\"25\","
            + "\"singlePrice\":\"30\",\"groupNumber\":\"3\"}]}";

    @Test
    public void pullingUpAppendsTheNextPageAndPullingDownStartsOver() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, PAGE);
        signIn();
        GroupBookingActivity list = start(GroupBookingActivity.class, new Intent(app, GroupBookingActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.group_booking_recyclerview);

        drag(list.findViewById(R.id.group_booking_SmartRefreshLayout), -400);
        assertEquals("2", lastForm().get("pageNum"));
        assertEquals(2, rows.getAdapter().getItemCount());

        drag(list.findViewById(R.id.group_booking_SmartRefreshLayout), 400);
        assertEquals("1", lastForm().get("pageNum"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchListsMatchingGroupBuys() throws Exception {
        backend.answer(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl, PAGE);
        signIn();
        GroupBookingActivity list = start(GroupBookingActivity.class, new Intent(app, GroupBookingActivity.class));
        click(list, R.id.btnRight);
        SearchActivity search = start(SearchActivity.class, nextStarted());
        type(search, R.id.edt_search, "橙");
        click(search, R.id.btn_search);
        start(GroupBookingActivity.class, nextStarted());

        assertEquals("橙", lastForm().get("keyWord"));
        assertEquals("4", lastForm().get("activityType"));
    }

    private Map<String, String> lastForm() {
        List<BackendStandIn.Recorded> sent = backend.requestsTo(ApiUrls.ItemsCouponUrls.queryItemsByActivityUrl);
        return sent.get(sent.size() - 1).form;
    }

    private void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }
}
