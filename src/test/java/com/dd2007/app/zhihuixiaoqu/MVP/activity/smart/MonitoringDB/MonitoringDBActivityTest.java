package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Watch a camera's recordings of a day. */
public class MonitoringDBActivityTest extends AppTestCase {

    private static final String DAY = SmartGuardUrls.VideoUrls.queryUrlByIdAndDateUrl;
    private static final String CLIP = "http://vod.example/vedioFilter/filter/cloudvideo/queryUrlById.dd";

    private MonitoringDBActivity open() throws Exception {
        backend.answer(DAY, "{\"state\":true,\"msg\":\"http://vod.example/\",\"data\":[\"a08:00:00_20240501cam09:00:00.mp4\"]}");
        return start(MonitoringDBActivity.class, new Intent(app, MonitoringDBActivity.class)
                .putExtra("monitoring_id", "cam1").putExtra("monitoring_name", "东门"));
    }

    @Test
    public void aRecordingOfTodayIsPlayed() throws Exception {
        signIn();
        backend.answer(CLIP, "{\"state\":true,\"data\":\"http://vod.example/clip1.mp4\"}");
        MonitoringDBActivity screen = open();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, backend.requestsTo(DAY).get(0).form.get("date"));
        assertEquals("cam1", backend.requestsTo(DAY).get(0).form.get("id"));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View clip = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("08:00:00~09:00:00", ((TextView) clip.findViewById(R.id.tv_db_time)).getText().toString());
        clip.performClick();
        settle();

        assertEquals("a08:00:00_20240501cam09:00:00.mp4", backend.requestsTo(CLIP).get(0).form.get("id"));
        assertEquals("2", backend.requestsTo(SmartGuardUrls.addLiveNumUrl).get(0).form.get("showType"));
        Intent play = nextStarted();
        assertEquals("http://vod.example/clip1.mp4", play.getStringExtra("monitoring_url"));
        start(MonitoringPlayJZActivity.class, play);
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void anotherDayIsPickedFromTheCalendar() throws Exception {
        signIn();
        MonitoringDBActivity screen = open();
        click(screen, R.id.ll_right);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> found = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), found);
        NumberPicker day = found.get(2);
        Shadows.shadowOf(day).getOnValueChangeListener().onValueChange(day, day.getValue(), 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        settle();

        String first = new SimpleDateFormat("yyyy-MM-").format(new Date()) + "01";
        assertEquals(first, ((TextView) screen.findViewById(R.id.tv_right_date)).getText().toString());
        assertEquals(first, backend.requestsTo(DAY).get(1).form.get("date"));
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
