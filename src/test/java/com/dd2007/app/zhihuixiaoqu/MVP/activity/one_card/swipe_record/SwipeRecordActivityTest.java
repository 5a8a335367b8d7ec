package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.CardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.ChargeUrls;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** See where my card was used. */
public class SwipeRecordActivityTest extends AppTestCase {

    private static String records(String fields) {
        return "{\"state\":true,\"parms\":{\"pageIndex\":1,\"pageCount\":1},\"data\":[{" + fields + "}]}";
    }

    /** Whether a shown row of the records pager reads text. */
    private static boolean shows(View view, String text) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsItsKindOfRecord() throws Exception {
        signIn();
        backend.answer(CardUrls.queryCardInfoUrl, "{\"state\":true,\"data\":[{\"cardNo\":\"K9\",\"chargeBalance\":\"1\"}]}");
        backend.answer(CardUrls.queryCardRecordUrl, records("\"deviceName\":\"东门\",\"openTime\":\"2024-01-01 08:00\""));
        backend.answer(CardUrls.querySuperScreenCardRecordUrl, records("\"deviceName\":\"大堂屏\",\"openTime\":\"09:00\""));
        backend.answer(ChargeUrls.queryAppChargeRecordUrl, records("\"deviceName\":\"3号桩\",\"chargeMoney\":\"3.5\","
                + "\"startTime\":\"20:00\",\"endTime\":\"22:00\""));
        OneCardActivity cards = start(OneCardActivity.class, new Intent(app, OneCardActivity.class));
        click(cards, R.id.swipeRecord);
        SwipeRecordActivity screen = start(SwipeRecordActivity.class, nextStarted());

        // the door and elevator tabs ask at the same time: their requests arrive in either order
        Set<String> deviceTypes = new HashSet<>();
        for (BackendStandIn.Recorded doors : backend.requestsTo(CardUrls.queryCardRecordUrl)) {
            assertEquals("K9", doors.form.get("cardNo"));
            deviceTypes.add(doors.form.get("deviceType"));
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), deviceTypes);
        assertEquals(PHONE, backend.requestsTo(CardUrls.querySuperScreenCardRecordUrl).get(0).form.get("mobile"));
        assertEquals("K9", backend.requestsTo(ChargeUrls.queryAppChargeRecordUrl).get(0).form.get("cardNo"));
        View pager = screen.findViewById(R.id.record);
        assertTrue(shows(pager, "东门"));

        TabLayout tabs = screen.findViewById(R.id.tab_swipe_type);
        tabs.getTabAt(1).select();
        settle();
        assertTrue(shows(pager, "大堂屏"));
        tabs.getTabAt(3).select();
        settle();
        assertEquals("云充电", tabs.getTabAt(3).getText().toString());
        assertTrue(shows(pager, "3.5元"));
        assertTrue(shows(pager, "时间：20:00-22:00"));
    }

    /** The records list of the pager page whose adapter holds at least count rows. */
    private static RecyclerView listWith(View view, int count) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter().getItemCount() >= count) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), count);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void scrollingToTheEndLoadsPageAfterPage() throws Exception {
        signIn();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"deviceName\":\"屏").append(i).append("\",\"openTime\":\"09:00\"}");
        }
        backend.answer(CardUrls.querySuperScreenCardRecordUrl, "{\"state\":true,\"data\":[" + rows + "]}");
        SwipeRecordActivity screen = start(SwipeRecordActivity.class,
                new Intent(app, SwipeRecordActivity.class).putExtra("card_no", "K9"));
        ((TabLayout) screen.findViewById(R.id.tab_swipe_type)).getTabAt(1).select();
        advance(50);

        RecyclerView list = listWith(screen.findViewById(R.id.record), 15);
        for (int page = 2; page <= 3; page++) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            settle();
        }

        List<BackendStandIn.Recorded> asked = backend.requestsTo(CardUrls.querySuperScreenCardRecordUrl);
        assertEquals(3, asked.size());
        assertEquals("3", asked.get(2).form.get("pageIndex"));
        assertEquals(45, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
