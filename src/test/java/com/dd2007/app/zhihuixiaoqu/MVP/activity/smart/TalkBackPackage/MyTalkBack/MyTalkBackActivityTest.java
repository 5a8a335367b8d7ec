package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback.MainSmartTalkBackFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.IntercomUrls;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** Via 我的对讲: the intercom doors of each house, each with its open button. A tall screen shows every row. */
@Config(qualifiers = "h1500dp")
public class MyTalkBackActivityTest extends AppTestCase {

    /** Signs in and taps 我的对讲 on the Smart tab's intercom page. */
    private MyTalkBackActivity openMyIntercoms(String keys) throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartTalkBackFragment) {
                page.getView().findViewById(R.id.ll_my_talkback).performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(MyTalkBackActivity.class.getName(), intent.getComponent().getClassName());
        backend.answer(IntercomUrls.queryIntercomInfoUrl, keys);
        return start(MyTalkBackActivity.class, intent);
    }

    private static View house(MyTalkBackActivity intercoms, int index) {
        return ((RecyclerView) intercoms.findViewById(R.id.zzw_recyclerView)).getChildAt(index);
    }

    private static View door(View house, int index) {
        return ((RecyclerView) house.findViewById(R.id.door_list)).getChildAt(index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void doorsAreGroupedByHouseAndOpenOnTap() throws Exception {
        MyTalkBackActivity intercoms = openMyIntercoms("{\"state\":true,\"data\":["
                + "{\"id\":\"i1\",\"deviceName\":\"1单元门口机\",\"houseId\":\"house1\",\"houseName\":\"101室\"},"
                + "{\"id\":\"i3\",\"deviceName\":\"2单元门口机\",\"houseId\":\"house2\",\"houseName\":\"202室\"},"
                + "{\"id\":\"i2\",\"deviceName\":\"小区大门\",\"houseId\":\"house1\",\"houseName\":\"101室\"}]}");
        View first = house(intercoms, 0);
        assertEquals("101室", text(first, R.id.tv_project_title));
        assertEquals("小区大门", text(door(first, 1), R.id.tv_door_name));
        assertEquals("202室", text(house(intercoms, 1), R.id.tv_project_title));
        ArrayList<View> openButtons = new ArrayList<>();
        first.findViewsWithText(openButtons, "开门", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, openButtons.size());
        backend.answer(IntercomUrls.openDeviceUrl, "{\"state\":true}");

        door(first, 1).findViewById(R.id.btn_open_door).performClick();
        settle();

        assertEquals("i2", backend.requestsTo(IntercomUrls.openDeviceUrl).get(0).form.get("intercomId"));
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("开门成功", ((TextView) box.findViewById(R.id.loading_tips)).getText().toString());
    }

    @Test
    public void refusedListShowsTheServersMessage() throws Exception {
        openMyIntercoms("{\"state\":false,\"msg\":\"未绑定对讲设备\"}");

        assertEquals("未绑定对讲设备", latestToast());
    }
}
