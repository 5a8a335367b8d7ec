/*
 * Stand-in for BluetoothKit 1.4.x (com.inuker.bluetooth.library.connect.listener.BluetoothStateListener), written from the
 * app's calls: told when the Bluetooth adapter is switched on (true) or off (false).
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
