/*
 * Reports a shake from accelerometer readings through a shared instance. init must run before
 * register, which listens at the UI rate; unregister stops the listening. Detection is one-shot:
 * enable arms it, and the first reading that moves any axis by more than 0.5 from the previous
 * reading calls onShake and disarms it. The caller must call enable again to catch the next shake.
 */
package com.dd2007.app.zhihuixiaoqu.view.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public static ShakeDetector instance;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    private boolean needsReset = false;
    private boolean hasLastValues = false;
    private float lastX = 0;
    private float lastY = 0;
    private float lastZ = 0;

    private OnShakeListener listener;
    /**
     * Starts false, so no shake is reported until enable is called.
     */
    private boolean enabled;

    public interface OnShakeListener {
        void onShake();
    }

    private ShakeDetector() {
    }

    /**
     * 获取单例对象
     */
    public static ShakeDetector getInstance() {
        if (instance == null) {
            instance = new ShakeDetector();
        }
        return instance;
    }


    /**
     * 初始化加速度传感器
     */
    public void init(Context context) {
        // Must run before register or unregister, which use the sensor manager and sensor stored
        // here.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * 注册加速度传感器的监听
     */
    public void register() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 反注册加速度传感器的监听
     */
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    /**
     * 关闭摇一摇功能
     */
    public void disable() {
        enabled = false;
    }

    /**
     * 启动摇一摇功能
     */
    public void enable() {
        enabled = true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor mySensor = sensorEvent.sensor;
        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (needsReset) {
                needsReset = false;
            }

            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // The first reading becomes its own baseline, so it yields zero deltas and cannot
            // fire.
            if (!hasLastValues) {
                lastX = x;
                lastY = y;
                lastZ = z;
                hasLastValues = true;
            }

            float deltaX = Math.abs(lastX - x);
            float deltaY = Math.abs(lastY - y);
            float deltaZ = Math.abs(lastZ - z);

            // Accelerometer values are in m/s², so x going from 0.1 to 0.7 (a change of 0.6)
            // counts. Each of the three checks also needs enabled and clears it, so one reading
            // fires at most once.
            if (deltaX > 0.5 && enabled) {
                enabled = false;
                if (listener != null) {
                    listener.onShake();
                }
            }
            if (deltaY > 0.5 && enabled) {
                enabled = false;
                if (listener != null) {
                    listener.onShake();
                }
            }
            if (deltaZ > 0.5 && enabled) {
                enabled = false;
                if (listener != null) {
                    listener.onShake();
                }
            }

            // The baseline moves with every reading, so only a change between consecutive samples
            // counts, not slow drift.
            lastX = x;
            lastY = y;
            lastZ = z;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }
}
