package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls.SmartGuardUrls.GuardUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Open a chosen door from my key list (Smart tab → 云门禁 → 我的钥匙). */
public class MyKeysListNewActivityTest extends AppTestCase {

    private static String keys(int isUser, String guard) {
        return "{\"state\":true,\"data\":[{\"houseId\":\"house1\",\"houseName\":\"101室\",\"isUser\":" + isUser
                + ",\"password\":\"1234\",\"shareRecordId\":\"s1\",\"startTime\":\"2024-05-01 10:00\","
                + "\"guardList\":[{\"guardId\":\"g1\",\"guardName\":\"东门\",\"mac\":\"AA:BB:CC:DD:EE:FF\"," + guard + "}]}]}";
    }

    private static final String ONLINE_DOOR = keys(1, "\"type\":\"guardType1\",\"online\":true");

    /** Signs in, opens 我的钥匙 from the Smart tab's door page and lets it load these keys. */
    private MyKeysListNewActivity openKeyList(String keyList) throws Exception {
        backend.answer(GuardUrls.queryGuardUrl, keyList);
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.rb_hardware);
        while (nextStarted() != null) {
            // the screens Main itself asked for (permissions)
        }
        Fragment smart = main.getSupportFragmentManager().findFragmentByTag("smart");
        for (Fragment page : smart.getChildFragmentManager().getFragments()) {
            if (page instanceof MainSmartDoorNewFragment) {
                page.getView().findViewById(R.id.ll_my_keys).performClick();
            }
        }
        Intent intent = nextStarted();
        assertEquals(MyKeysListNewActivity.class.getName(), intent.getComponent().getClassName());
        return start(MyKeysListNewActivity.class, intent);
    }

    private View firstHouse(MyKeysListNewActivity keys) {
        return ((RecyclerView) keys.findViewById(R.id.rv_mykeys)).getChildAt(0);
    }

    private void tapOpen(MyKeysListNewActivity keys) {
        View door = ((RecyclerView) firstHouse(keys).findViewById(R.id.rv_lock_item)).getChildAt(0);
        door.findViewById(R.id.btn_open_door).performClick();
        settle();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(id)).getText().toString() : null;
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
    public void chosenDoorOpensThroughTheServer() throws Exception {
        MyKeysListNewActivity keys = openKeyList(ONLINE_DOOR);
        assertEquals("101室", ((TextView) firstHouse(keys).findViewById(R.id.tv_home_name)).getText().toString());
        assertEquals("开门", ((TextView) firstHouse(keys).findViewById(R.id.tv_open_door)).getText().toString());
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":true,\"msg\":\"开门成功\"}");

        tapOpen(keys);

        Map<String, String> form = backend.requestsTo(GuardUrls.openGuardUrl).get(0).form;
        assertEquals("g1", form.get("guardId"));
        assertEquals("1", form.get("userType"));
        assertEquals("house1", form.get("houseId"));
        assertEquals("开门成功", dialogText(R.id.loading_tips));
    }

    @Test
    public void refusedOpenSwitchesToBluetoothWhichFindsNoDoor() throws Exception {
        MyKeysListNewActivity keys = openKeyList(ONLINE_DOOR);
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":false,\"msg\":\"门禁已离线\"}");

        tapOpen(keys);
        assertEquals("门禁已离线", dialogText(R.id.tv_alertDialog_UI_CONTENT));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();

        Intent ble = nextStarted();
        assertEquals(OpenDoor.class.getName(), ble.getComponent().getClassName());
        assertEquals("g1", ((MyLocksNewBean.GuardListBean) ble.getSerializableExtra("OpenBleDoorBean")).getGuardId());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start(OpenDoor.class, ble);
        advance(1600);
        assertEquals("开门失败", dialogText(R.id.loading_tips));
    }

    @Test
    public void refusedWifiOnlyDoorJustFails() throws Exception {
        MyKeysListNewActivity keys = openKeyList(keys(1, "\"type\":\"guardType0\",\"online\":true"));
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":false,\"msg\":\"门禁已离线\"}");

        tapOpen(keys);

        assertEquals("开门失败", dialogText(R.id.loading_tips));
    }

    @Test
    public void offlineDoorGoesStraightToBluetooth() throws Exception {
        MyKeysListNewActivity keys = openKeyList(keys(1, "\"type\":\"guardType1\",\"online\":false"));

        tapOpen(keys);

        assertEquals(OpenDoor.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(backend.requestsTo(GuardUrls.openGuardUrl).isEmpty());
    }

    @Test
    public void doorWithSeveralFloorsOpensTheChosenFloor() throws Exception {
        MyKeysListNewActivity keys = openKeyList(keys(1, "\"type\":\"guardType1\",\"online\":true,\"propertyName\":\"3,5\""));
        backend.answer(GuardUrls.openGuardUrl, "{\"state\":true}");

        tapOpen(keys);
        View floor = find(Shadows.shadowOf(app).getLatestPopupWindow().getContentView(), "第3层");
        ((View) floor.getParent()).performClick();
        settle();

        assertEquals("3", backend.requestsTo(GuardUrls.openGuardUrl).get(0).form.get("openFloor"));
    }

    @Test
    public void visitorKeyShowsItsPasswordAndOpensAStationRemotely() throws Exception {
        MyKeysListNewActivity keys = openKeyList(keys(2, "\"type\":\"guardType9\",\"deviceClass\":2"));
        assertEquals("*1234#", ((TextView) firstHouse(keys).findViewById(R.id.password)).getText().toString());
        backend.answer(GuardUrls.sendOpenGuardUrl, "{\"state\":false}");
        backend.answer(GuardUrls.updateSuperScreenShareRecordUrl, "{\"state\":true}");

        tapOpen(keys);

        assertEquals("g1", backend.requestsTo(GuardUrls.sendOpenGuardUrl).get(0).form.get("deviceId"));
        Map<String, String> report = backend.requestsTo(GuardUrls.updateSuperScreenShareRecordUrl).get(0).form;
        assertEquals("s1", report.get("shareRecordId"));
        assertEquals("0", report.get("openState"));
        assertEquals("开门失败", dialogText(R.id.loading_tips));
    }
}
