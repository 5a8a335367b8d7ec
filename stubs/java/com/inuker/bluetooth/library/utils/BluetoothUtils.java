/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.utils.BluetoothUtils), written from the app's calls
 * (getRemoteDevice(mac)): the adapter's device for a MAC address, or null when there is no
 * adapter or the address is not valid.
 */
package com.inuker.bluetooth.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothUtils {

    public static BluetoothDevice getRemoteDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }
}
