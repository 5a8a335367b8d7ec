package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Watch a community camera live, from the camera list of the smart tab (the player here cannot decode: it reports an error). */
public class MonitoringPlayAliActivityTest extends AppTestCase {

    private static final String CAMERAS = "{\"state\":true,\"data\":[{\"id\":\"cam1\",\"name\":\"东门\",\"domainId\":\"live.example\","
            + "\"appName\":\"app1\",\"streamName\":\"s1\"}]}";

    @Test
    public void liveButtonOpensTheStreamAndOffersAReplayWhenItCannotPlay() throws Exception {
        signIn();
        backend.answer(SmartGuardUrls.VideoUrls.queryCameraByHidUrl, CAMERAS);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        ((ViewPager) smart.getView().findViewById(R.id.view_pager_main_hw)).setCurrentItem(4);
        settle();
        while (nextStarted() != null) {
            // what the main screen started before the user tapped anything
        }
        Fragment page = smart.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_main_hw + ":4");
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View camera = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("东门", ((TextView) camera.findViewById(R.id.tv_camera_name)).getText().toString());
        assertEquals(HOUSE_ID, backend.requestsTo(SmartGuardUrls.VideoUrls.queryCameraByHidUrl).get(0).form.get("hid"));

        camera.findViewById(R.id.ll_goto_zb).performClick();
        settle();
        Map<String, String> counted = backend.requestsTo(SmartGuardUrls.addLiveNumUrl).get(0).form;
        assertEquals("cam1", counted.get("id"));
        assertEquals("1", counted.get("showType"));
        Intent live = nextStarted();
        assertEquals("http://live.example/app1/s1.m3u8", live.getStringExtra("monitoring_url"));

        MonitoringPlayAliActivity player = start(MonitoringPlayAliActivity.class, live);
        View replay = player.findViewById(R.id.tv_video_error_replay);
        assertEquals(View.VISIBLE, replay.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.surface).getVisibility());
        replay.performClick();
        settle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.tv_video_error_replay).getVisibility());
    }
}
