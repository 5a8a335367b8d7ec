/*
 * Stand-in for the ChinaUMS pppay SDK (com.chinaums.pppay.app.AppInfo), written from the calls in
 * the SDK message classes kept in this tree (getVersion() split into major.minor.patch). The
 * vendor SDK's own version number is not known here; the stand-in reports 1.0.0.
 */
package com.chinaums.pppay.app;

public class AppInfo {

    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
