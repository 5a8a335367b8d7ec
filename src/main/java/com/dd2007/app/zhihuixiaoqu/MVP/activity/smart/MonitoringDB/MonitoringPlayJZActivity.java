/*
 * Plays the monitoring_url stream in landscape with the Jzvd standard player and starts it as soon
 * as the view is set up. A Jzvd accelerometer listener is registered while the activity is
 * resumed. On pause that listener is removed and every Jzvd player is released.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseLandscapeActivity;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MonitoringPlayJZActivity extends BaseLandscapeActivity {

    Jzvd.JZAutoFullscreenListener sensorListener;
    SensorManager sensorManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_play_jz);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MonitoringDBPresenter(simpleName);
    }

    @Override
    protected void initView() {
        setTopBarHidden(true);
        String url = getIntent().getStringExtra("monitoring_url");
        // sensorManager is assigned only here, so onResume depends on initView having run from
        // onCreate first.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new Jzvd.JZAutoFullscreenListener();
        JzvdStd jzvdStd = findViewById(R.id.videoplayer);
        jzvdStd.setUp(url, "", 0);
        // Playback begins without a user tap: the start button is clicked programmatically and
        // then startVideo is called.
        jzvdStd.startButton.performClick();
        jzvdStd.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While it is registered, the Jzvd listener reacts to device tilt to enter or leave
        // fullscreen.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback does not survive a pause, because every Jzvd player is released here and
        // onResume does not restart it.
        Jzvd.releaseAllVideos();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void initData() {

    }
}
