// Stand-in for Blankj AndroidUtilCode 1.x (com.blankj.utilcode.util.DeviceUtils), written from the app's calls.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Build.MODEL without blanks.
     */
    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }
}
