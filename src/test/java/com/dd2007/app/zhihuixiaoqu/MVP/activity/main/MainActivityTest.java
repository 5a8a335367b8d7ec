package com.dd2007.app.zhihuixiaoqu.MVP.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What Main does for the door jobs when it starts (the shake-to-open endpoints): it loads the door list and
 * uploads a door-open record that an earlier upload left pending; a shake opens a Bluetooth door.
 */
public class MainActivityTest extends AppTestCase {

    private static final String PENDING = "{\"guardId\":\"g1\",\"houseId\":\"house1\",\"openType\":\"2\"}";

    private void openMain() {
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    @Test
    public void aPendingDoorOpenRecordIsUploadedAndClearedWhenAccepted() throws Exception {
        backend.answer(ApiUrls.SmartGuardUrls.GuardUrls.addOpenRecordUrl, "{\"state\":true}");
        SpHelper.setBleDoorOpenRecord(PENDING);

        openMain();

        Map<String, String> form = backend.requestsTo(ApiUrls.SmartGuardUrls.GuardUrls.addOpenRecordUrl).get(0).form;
        assertEquals("g1", form.get("guardId"));
        assertEquals("2", form.get("openType"));
        assertEquals("", SpHelper.getBleDoorOpenRecord());
    }

    @Test
    public void aRefusedUploadKeepsTheRecordForTheNextResume() throws Exception {
        backend.answer(ApiUrls.SmartGuardUrls.GuardUrls.addOpenRecordUrl, "{\"state\":false,\"msg\":\"稍后再试\"}");
        SpHelper.setBleDoorOpenRecord(PENDING);

        openMain();

        assertEquals(PENDING, SpHelper.getBleDoorOpenRecord());
    }

    @Test
    public void theDoorListLoadedAtStartIsKeptForTheDoorTab() throws Exception {
        String doors = "{\"state\":true,\"data\":[{\"guardId\":\"g1\",\"guardName\":\"东门\"}]}";
        backend.answer(ApiUrls.SmartGuardUrls.GuardUrls.queryGuardUrl, doors);

        openMain();

        assertTrue(backend.requestsTo(ApiUrls.SmartGuardUrls.GuardUrls.queryGuardUrl).get(0).url.contains("mobile=" + PHONE));
        assertEquals(doors, SpHelper.getSmartDoorData());
    }

    @Test
    public void aUserTheServerGaveNoTokenStillLoadsTheDoorList() throws Exception {
        signIn(LOGIN.replace("\"mobileToken\":\"t1\"", "\"mobileToken\":\"\""));
        start(MainActivity.class, new Intent(app, MainActivity.class));

        assertTrue(backend.requestsTo(ApiUrls.SmartGuardUrls.GuardUrls.queryGuardUrl).get(0).url.contains("mobile=" + PHONE));
    }

    /** A shake on Main opens a Bluetooth door from the user's locks (none are known here). */
    @Test
    public void aShakeLooksForTheUsersLocks() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        openMain();

        Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{20f, 0f, 9.8f}).build());
        settle();
        assertEquals("用户没有锁信息，请重新登录尝试", latestToast());
    }
}
