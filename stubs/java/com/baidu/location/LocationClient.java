/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), written from the
 * app's calls (registerLocationListener, unRegisterLocationListener, start, stop). Positioning
 * is a device service: the client holds no location of its own and start()/requestLocation()
 * deliver nothing, unless a test has set one with setStandInLocation, which is then delivered
 * to the registered listeners on the main thread.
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
     * Test hook: the fix the stand-in reports from now on (null: none).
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

    private void deliver() {
        final BDLocation location = standInLocation;
        if (location == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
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
