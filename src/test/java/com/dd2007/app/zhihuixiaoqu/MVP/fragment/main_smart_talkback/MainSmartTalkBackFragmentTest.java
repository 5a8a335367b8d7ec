package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.IntercomUrls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Open an intercom door remotely (Smart tab → 云对讲 → keys card). */
public class MainSmartTalkBackFragmentTest extends AppTestCase {

    private static final String TWO_DOORS = "{\"state\":true,\"data\":["
            + "{\"id\":\"i1\",\"deviceName\":\"1单元门口机\",\"houseId\":\"house1\",\"houseName\":\"101\"},"
            + "{\"id\":\"i2\",\"deviceName\":\"小区大门\",\"houseId\":\"house1\",\"houseName\":\"101\"}]}";

    /** Signs in with these intercom keys, shows the Smart tab and taps the intercom page's keys card. */
    private void tapKeysCard(String keys) throws Exception {
        backend.answer(IntercomUrls.queryIntercomInfoUrl, keys);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartTalkBackFragment) {
                page.getView().findViewById(R.id.rl_keys_home).performClick();
            }
        }
        settle();
    }

    private static String resultBox() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.loading_tips)).getText().toString() : null;
    }

    private void tapDevice(String name) {
        View row = find(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void chosenDeviceOpens() throws Exception {
        backend.answer(IntercomUrls.openDeviceUrl, "{\"state\":true,\"msg\":\"开门成功\"}");
        tapKeysCard(TWO_DOORS);

        tapDevice("小区大门");

        Map<String, String> form = backend.requestsTo(IntercomUrls.openDeviceUrl).get(0).form;
        assertEquals("i2", form.get("intercomId"));
        assertEquals("", form.get("serialNumber"));
        assertEquals("开门成功", resultBox());
    }

    @Test
    public void singleDeviceOpensWithoutAskingAndARefusalShowsFailure() throws Exception {
        backend.answer(IntercomUrls.openDeviceUrl, "{\"state\":false,\"msg\":\"设备离线\"}");

        tapKeysCard("{\"state\":true,\"data\":[{\"id\":\"i1\",\"deviceName\":\"1单元门口机\"}]}");

        assertEquals("i1", backend.requestsTo(IntercomUrls.openDeviceUrl).get(0).form.get("intercomId"));
        assertEquals("开门失败", resultBox());
    }

    @Test
    public void unreachableServerShowsFailure() throws Exception {
        backend.status(IntercomUrls.openDeviceUrl, 500);

        tapKeysCard("{\"state\":true,\"data\":[{\"id\":\"i1\",\"deviceName\":\"1单元门口机\"}]}");

        assertEquals("开门失败", resultBox());
    }

    @Test
    public void noIntercomKeysMeansNoPermission() throws Exception {
        tapKeysCard("{\"state\":true,\"data\":[]}");

        assertEquals("您没有开门权限", latestToast());
        assertTrue(backend.requestsTo(IntercomUrls.openDeviceUrl).isEmpty());
    }
}
