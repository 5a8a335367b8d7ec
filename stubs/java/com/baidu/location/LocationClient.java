/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), written from the
 * app's calls (registerLocationListener, unRegisterLocationListener, start, stop). Positioning
 * is a device service; as the SDK does on a device, every start()/requestLocation() of a started
 * client is answered once, on the main thread, to the registered listeners:
 * - with the fix a test has set with setStandInLocation, if any;
 * - else with the device's position from the system properties location.latitude and
 *   location.longitude, with the place names location.province, location.city,
 *   location.district and location.address where given;
 * - else with a no-fix answer (latitude and longitude Double.MIN_VALUE, no place names), as the
 *   SDK answers when it has nothing to locate from.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation standInLocation;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption;
    private boolean started;

    public LocationClient(Context context) {
        this(context, null);
    }

    public LocationClient(Context context, LocationClientOption locOption) {
        this.context = context;
        this.locOption = locOption != null ? locOption : new LocationClientOption();
    }

    /**
     * Test hook: the fix the stand-in reports from now on (null: the device's answer, above).
     */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Returns 0 when a request was made (the client is started), 1 otherwise.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    /** The device's answer: the position set in the system properties, else no fix. */
    private static BDLocation deviceLocation() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty("location.latitude");
        String longitude = System.getProperty("location.longitude");
        if (latitude == null || longitude == null) {
            location.setLatitude(Double.MIN_VALUE);
            location.setLongitude(Double.MIN_VALUE);
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setProvince(System.getProperty("location.province"));
        location.setCity(System.getProperty("location.city"));
        location.setDistrict(System.getProperty("location.district"));
        location.setAddrStr(System.getProperty("location.address"));
        return location;
    }

    private void deliver() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = standInLocation != null ? standInLocation : deviceLocation();
                List<BDAbstractLocationListener> abstracts;
                List<BDLocationListener> plain;
                synchronized (LocationClient.this) {
                    if (!started) {
                        return;
                    }
                    abstracts = new ArrayList<>(abstractListeners);
                    plain = new ArrayList<>(listeners);
                }
                for (BDAbstractLocationListener listener : abstracts) {
                    listener.onReceiveLocation(location);
                }
                for (BDLocationListener listener : plain) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
