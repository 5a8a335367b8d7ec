/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.BluetoothClient), written from the app's calls
 * (new BluetoothClient(context), register/unregisterBluetoothStateListener, isBluetoothOpened,
 * search, stopSearch). Adapter state comes from the device's Bluetooth adapter, and state
 * listeners hear its on/off broadcasts. Scanning for door devices is a device service this
 * stand-in does not provide: a search reports started, finds no device, and reports stopped
 * when the request's scan time has passed (or canceled on stopSearch).
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

public class BluetoothClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private BroadcastReceiver stateReceiver;
    private SearchResponse currentSearch;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (listener == null || stateListeners.contains(listener)) {
            return;
        }
        stateListeners.add(listener);
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                            l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                        }
                    }
                }
            };
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
        if (stateListeners.isEmpty() && stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        if (response == null) {
            return;
        }
        currentSearch = response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSearch == response) {
                    response.onSearchStarted();
                }
            }
        });
        searchEnd = new Runnable() {
            @Override
            public void run() {
                if (currentSearch == response) {
                    currentSearch = null;
                    searchEnd = null;
                    response.onSearchStopped();
                }
            }
        };
        mainHandler.postDelayed(searchEnd, request != null ? request.getTotalDuration() : 0);
    }

    public void stopSearch() {
        SearchResponse response = currentSearch;
        if (searchEnd != null) {
            mainHandler.removeCallbacks(searchEnd);
            searchEnd = null;
        }
        currentSearch = null;
        if (response != null) {
            response.onSearchCanceled();
        }
    }
}
