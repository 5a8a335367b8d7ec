/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener), written from the
 * app's calls (LoginActivity implements it).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
