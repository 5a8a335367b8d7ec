/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDAbstractLocationListener), written
 * from the app's calls (the app's location receivers extend it).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
