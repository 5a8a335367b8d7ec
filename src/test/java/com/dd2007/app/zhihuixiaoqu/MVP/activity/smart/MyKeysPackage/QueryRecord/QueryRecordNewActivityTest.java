package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/** See door access history (Smart tab → 云门禁 → 查询记录). A tall screen shows every row. */
@Config(qualifiers = "h1500dp")
public class QueryRecordNewActivityTest extends AppTestCase {

    private static String doorPage(int pageCount, int rows) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add("{\"guardName\":\"东门\",\"openGuardTime\":\"2024-05-01 10:0" + i + "\",\"openType\":2}");
        }
        return "{\"state\":true,\"parms\":{\"pageCount\":" + pageCount + "},\"data\":[" + String.join(",", data) + "]}";
    }

    /** Signs in and taps 查询记录 on the Smart tab's door page. */
    private QueryRecordNewActivity openHistory() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartDoorNewFragment) {
                page.getView().findViewById(R.id.ll_query_record).performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(QueryRecordNewActivity.class.getName(), intent.getComponent().getClassName());
        return start(QueryRecordNewActivity.class, intent);
    }

    private static RecyclerView list(QueryRecordNewActivity history, String type) {
        for (Fragment page : history.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) return page.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsKindOfRecord() throws Exception {
        backend.answer(GuardUrls.queryOpenRecordUrl, doorPage(1, 1));
        backend.answer(GuardUrls.querySuperScreenAllOpenRecordUrl, "{\"state\":true,\"pageCount\":1,\"data\":["
                + "{\"callState\":-1,\"deviceName\":\"单元门口屏\",\"openTime\":\"2024-05-01 09:00\",\"openType\":2}]}");
        backend.answer(GuardUrls.querySuperScreenCallRecordUrl, "{\"state\":true,\"pageCount\":1,\"data\":["
                + "{\"callState\":2,\"deviceName\":\"单元门口屏\",\"callTime\":\"2024-05-01 08:00\"}]}");

        QueryRecordNewActivity history = openHistory();
        RecyclerView doors = list(history, "开门记录");
        assertEquals("东门", text(doors, 0, R.id.tv_guardName));
        assertEquals("蓝牙开门", text(doors, 0, R.id.tv_open_type));
        HttpUrl query = HttpUrl.parse(backend.requestsTo(GuardUrls.queryOpenRecordUrl).get(0).url);
        assertEquals(PHONE, query.queryParameter("mobile"));
        assertEquals("1", query.queryParameter("pageIndex"));

        TabLayout tabs = history.findViewById(R.id.tab_order_type);
        tabs.getTabAt(1).select();
        settle();
        assertEquals("人脸开门", text(list(history, "超级屏开门记录"), 0, R.id.tv_open_type));
        Map<String, String> form = backend.requestsTo(GuardUrls.querySuperScreenAllOpenRecordUrl).get(0).form;
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("1", form.get("pageNum"));

        tabs.getTabAt(2).select();
        settle();
        RecyclerView calls = list(history, "对讲记录");
        assertEquals("2024-05-01 08:00", text(calls, 0, R.id.tv_open_time));
        assertEquals("已开门", text(calls, 0, R.id.tv_open_type));
    }

    @Test
    public void loadingMoreDoorRecordsAsksForTheNextPageOnce() throws Exception {
        backend.answer(GuardUrls.queryOpenRecordUrl, doorPage(2, 3));

        QueryRecordNewActivity history = openHistory();
        advance(100);

        List<String> pages = new ArrayList<>();
        for (BackendStandIn.Recorded r : backend.requestsTo(GuardUrls.queryOpenRecordUrl)) {
            pages.add(HttpUrl.parse(r.url).queryParameter("pageIndex"));
        }
        assertEquals("[1, 2]", pages.toString());
        assertEquals(6, ((com.chad.library.adapter.base.BaseQuickAdapter) list(history, "开门记录").getAdapter()).getData().size());
    }

    @Test
    public void failedLoadEndsTheListEmpty() throws Exception {
        backend.answer(GuardUrls.queryOpenRecordUrl, "{\"state\":false}");

        QueryRecordNewActivity history = openHistory();
        advance(100);

        RecyclerView doors = list(history, "开门记录");
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) doors.getAdapter()).getData().size());
        assertEquals(1, backend.requestsTo(GuardUrls.queryOpenRecordUrl).size());
    }
}
