package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Open the door I'm standing at (Smart tab → 云门禁 → keys card → OpenDoor). */
public class OpenDoorTest extends AppTestCase {

    private static String keys(String guard) {
        return "{\"state\":true,\"data\":[{\"houseId\":\"house1\",\"houseName\":\"101\",\"isUser\":1,"
                + "\"guardList\":[{\"guardId\":\"g1\",\"guardName\":\"东门\",\"mac\":\"AA:BB:CC:DD:EE:FF\"," + guard + "}]}]}";
    }

    private static final String WIFI_DOOR = keys("\"type\":\"guardType1\",\"online\":true,\"deviceClass\":1");

    /** Signs in, opens the Smart tab's door page with these keys and taps the keys card. */
    private Intent tapKeysCard(String keyList) throws Exception {
        backend.answer(GuardUrls.queryGuardUrl, keyList);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartDoorNewFragment) {
                page.getView().findViewById(R.id.rl_keys_home).performClick();
            }
        }
        settle();
        return nextStarted();
    }

    /** The door's WiFi access points the phone sees (none: an empty list). */
    private void wifiInRange(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            results.add(ShadowScanResult.newInstance(ssid, "aa:bb:cc:dd:ee:ff", "", -50, 2412));
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        Shadows.shadowOf(wifi).setScanResults(results);
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(id)).getText().toString() : null;
    }

    private void clickText(View root, String text) {
        View found = find(root, text);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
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

    /** Bluetooth is off: the screen asks to turn it on, the user allows, and the scan runs its course. */
    private void allowBluetooth(OpenDoor openDoor) {
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(openDoor).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(openDoor).receiveResult(ask.intent, Activity.RESULT_OK, null);
        advance(1600);
    }

    private View popup() {
        return Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void doorSeenOnWifiOpensThroughTheServer() throws Exception {
        Intent intent = tapKeysCard(WIFI_DOOR);
        assertEquals(OpenDoor.class.getName(), intent.getComponent().getClassName());
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":true,\"msg\":\"开门成功\"}");
        wifiInRange("DinDo-DDEEFF");

        start(OpenDoor.class, intent);
        advance(200);

        Map<String, String> form = backend.requestsTo(GuardUrls.openGuardUrl).get(0).form;
        assertEquals("g1", form.get("guardId"));
        assertEquals("1", form.get("userType"));
        assertEquals("house1", form.get("houseId"));
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("开门成功", dialogText(R.id.loading_tips));
    }

    @Test
    public void noDoorInRangeOffersBluetoothWhichFindsNoneEither() throws Exception {
        Intent intent = tapKeysCard(WIFI_DOOR);
        wifiInRange();
        OpenDoor openDoor = start(OpenDoor.class, intent);
        advance(200);
        assertEquals("未搜索到有效设备,切换到蓝牙重新尝试？", dialogText(R.id.tv_alertDialog_UI_CONTENT));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        allowBluetooth(openDoor);

        assertEquals("开门失败", dialogText(R.id.loading_tips));
        assertTrue(backend.requestsTo(GuardUrls.openGuardUrl).isEmpty());
    }

    @Test
    public void anOfflineDoorSeenOnWifiIsLookedForOverBluetooth() throws Exception {
        Intent intent = tapKeysCard(keys("\"type\":\"guardType1\",\"online\":false,\"deviceClass\":1"));
        wifiInRange("DinDo-DDEEFF");
        OpenDoor openDoor = start(OpenDoor.class, intent);
        advance(200);

        allowBluetooth(openDoor);

        assertEquals("开门失败", dialogText(R.id.loading_tips));
        assertTrue(backend.requestsTo(GuardUrls.openGuardUrl).isEmpty());
    }

    @Test
    public void refusedOpenOffersBluetoothWithTheServersReason() throws Exception {
        Intent intent = tapKeysCard(WIFI_DOOR);
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":false,\"msg\":\"门禁已离线\"}");
        wifiInRange("DinDo-DDEEFF");

        start(OpenDoor.class, intent);
        advance(200);

        assertEquals("门禁已离线", dialogText(R.id.tv_alertDialog_UI_CONTENT));
        assertEquals("切换到蓝牙", dialogText(R.id.tv_alertDialog_UI_COMFIRM));
    }

    @Test
    public void doorWithSeveralFloorsOpensTheChosenFloor() throws Exception {
        Intent intent = tapKeysCard(keys("\"type\":\"guardType0\",\"online\":true,\"propertyName\":\"3,5\""));
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":true}");
        wifiInRange("DinDo-DDEEFF");

        start(OpenDoor.class, intent);
        advance(200);
        clickText(popup(), "第5层");

        assertEquals("5", backend.requestsTo(GuardUrls.openGuardUrl).get(0).form.get("openFloor"));
        assertEquals("开门成功", dialogText(R.id.loading_tips));
    }

    @Test
    public void visitorKeyForAStationOpensRemotelyAndReportsTheUse() throws Exception {
        String visitorKey = "{\"state\":true,\"data\":[{\"houseId\":\"house1\",\"houseName\":\"101\",\"isUser\":2,"
                + "\"shareRecordId\":\"s1\",\"startTime\":\"2024-05-01 10:00\",\"visiterPhone\":\"13900000000\","
                + "\"guardList\":[{\"guardId\":\"st1\",\"guardName\":\"单元门口屏\",\"type\":\"guardType9\",\"deviceClass\":2}]}]}";
        Intent intent = tapKeysCard(visitorKey);
        backend.answer(GuardUrls.sendOpenGuardUrl, "{\"state\":true}");
        backend.answer(GuardUrls.updateSuperScreenShareRecordUrl, "{\"state\":true}");

        start(OpenDoor.class, intent);
        advance(2000);
        clickText(popup(), "单元门口屏");

        Map<String, String> open = backend.requestsTo(GuardUrls.sendOpenGuardUrl).get(0).form;
        assertEquals("st1", open.get("deviceId"));
        assertEquals("2", open.get("userType"));
        Map<String, String> report = backend.requestsTo(GuardUrls.updateSuperScreenShareRecordUrl).get(0).form;
        assertEquals("s1", report.get("shareRecordId"));
        assertEquals("1", report.get("openState"));
        assertEquals("开门成功", dialogText(R.id.loading_tips));
    }

    @Test
    public void leavingBeforeTheStationListShowsLeavesNoPopup() throws Exception {
        Intent intent = tapKeysCard(keys("\"type\":\"guardType9\",\"deviceClass\":2"));
        Robolectric.buildActivity(OpenDoor.class, intent).setup().pause().stop().destroy();
        advance(2000);

        assertNull(Shadows.shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void noKeysLeaveTheCardClosed() throws Exception {
        assertNull(tapKeysCard("{\"state\":true,\"data\":[]}"));
        assertEquals("未找到钥匙列表", latestToast());
    }
}
