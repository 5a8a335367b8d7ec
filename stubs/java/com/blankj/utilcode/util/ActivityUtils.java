// Stand-in for Blankj AndroidUtilCode 1.x (com.blankj.utilcode.util.ActivityUtils), written from the app's calls.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Whether that package declares that activity.
     */
    public static boolean isActivityExists(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        PackageManager pm = Utils.getApp().getPackageManager();
        return pm.resolveActivity(intent, 0) != null;
    }
}
