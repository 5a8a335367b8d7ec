package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback.MainSmartTalkBackFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.IntercomUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Intercom call records per room (Smart tab → 云对讲 → 呼叫记录). A tall screen shows every row. */
@Config(qualifiers = "h1500dp")
public class QueryRecordActivityTest extends AppTestCase {

    /** Two certified houses: 101 (property p1) and 202 (property p2). */
    private static final String TWO_HOUSES = LOGIN.replace("}]}}", "},{\"id\":\"h2\",\"houseId\":\"house2\","
            + "\"houseName\":\"202\",\"auditState\":1,\"propertyId\":\"p2\",\"propertyName\":\"二期\",\"wycompanyId\":\"wy1\","
            + "\"wycompanyUrl\":\"http://wy.community-property.example/\"}]}}");

    private static String page(int pageIndex, int pageCount, String name, int callState) {
        return "{\"state\":true,\"parms\":{\"pageIndex\":" + pageIndex + ",\"pageCount\":" + pageCount + "},\"data\":["
                + "{\"intercomName\":\"" + name + "\",\"callState\":" + callState + ",\"createTime\":\"2024-05-01 10:00\"}]}";
    }

    /** Signs in with two houses and taps 呼叫记录 on the Smart tab's intercom page; the room is picked after 1 s. */
    private QueryRecordActivity openCallRecords(String firstPage) throws Exception {
        backend.answer(IntercomUrls.queryCallRecordUrl, firstPage);
        signIn(TWO_HOUSES);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartTalkBackFragment) {
                page.getView().findViewById(R.id.ll_call_record).performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(QueryRecordActivity.class.getName(), intent.getComponent().getClassName());
        QueryRecordActivity records = start(QueryRecordActivity.class, intent);
        advance(1000);
        return records;
    }

    private static RecyclerView list(QueryRecordActivity records) {
        return records.findViewById(R.id.recyclerView);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void callsOfTheFirstRoomShowAndSwitchingRoomLoadsItsCalls() throws Exception {
        QueryRecordActivity records = openCallRecords(page(1, 1, "1单元门口机", 0));
        Map<String, String> form = backend.requestsTo(IntercomUrls.queryCallRecordUrl).get(0).form;
        assertEquals("p1", form.get("propertyId"));
        assertEquals("1", form.get("pageIndex"));
        assertEquals("1单元门口机", text(list(records), 0, R.id.tv_home_name));
        assertEquals("未接听 2024-05-01 10:00", text(list(records), 0, R.id.tv_call_data));
        // only the call records are joined: there is no 开门记录 tab to tap
        assertFalse(records.findViewById(R.id.tv_open_records).isShown());
        backend.answer(IntercomUrls.queryCallRecordUrl, page(1, 1, "二期大门", 2));

        click(records, R.id.btnRight);
        View room = find(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), "202");
        while (!room.hasOnClickListeners()) room = (View) room.getParent();
        room.performClick();
        settle();

        assertEquals("p2", backend.requestsTo(IntercomUrls.queryCallRecordUrl).get(1).form.get("propertyId"));
        assertEquals(1, ((BaseQuickAdapter) list(records).getAdapter()).getData().size());
        assertEquals("接听开门 2024-05-01 10:00", text(list(records), 0, R.id.tv_call_data));
    }

    @Test
    public void aRoomPickedEarlierThatIsGoneFallsBackToTheFirstRoom() throws Exception {
        SpHelper.setSelectDuoduHomeId("2");
        QueryRecordActivity records = openCallRecords(page(1, 1, "1单元门口机", 0));

        assertEquals("p1", backend.requestsTo(IntercomUrls.queryCallRecordUrl).get(0).form.get("propertyId"));
        assertEquals("1单元门口机", text(list(records), 0, R.id.tv_home_name));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        String[] rows = new String[30];
        java.util.Arrays.fill(rows, "{\"intercomName\":\"1单元门口机\",\"callState\":0}");
        QueryRecordActivity records = openCallRecords("{\"state\":true,\"parms\":{\"pageIndex\":1,\"pageCount\":2},"
                + "\"data\":[" + String.join(",", rows) + "]}");
        backend.answer(IntercomUrls.queryCallRecordUrl, page(2, 2, "小区大门", 1));

        list(records).scrollToPosition(30);
        advance(100);

        assertEquals(2, backend.requestsTo(IntercomUrls.queryCallRecordUrl).size());
        assertEquals("2", backend.requestsTo(IntercomUrls.queryCallRecordUrl).get(1).form.get("pageIndex"));
        assertEquals(31, ((BaseQuickAdapter) list(records).getAdapter()).getData().size());
    }

    @Test
    public void refusalShowsTheServersMessageAndAnEmptyList() throws Exception {
        QueryRecordActivity records = openCallRecords("{\"state\":false,\"msg\":\"房间未开通对讲\"}");

        assertEquals("房间未开通对讲", latestToast());
        assertEquals(0, ((BaseQuickAdapter) list(records).getAdapter()).getData().size());
    }
}
