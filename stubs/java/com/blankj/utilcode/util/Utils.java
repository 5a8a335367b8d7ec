// Stand-in for Blankj AndroidUtilCode 1.x (com.blankj.utilcode.util.Utils), written from the app's calls:
// holds the Application (and the started activities) for the other utils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public final class Utils {

    private static Application sApplication;
    static final List<Activity> sActivityList = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        if (sApplication != null) {
            return;
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivityList.remove(activity);
            }
        });
    }

    /**
     * The Application given to init, or else the process's current one.
     */
    static Application getApp() {
        if (sApplication == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init((Application) app);
                }
            } catch (Exception e) {
                throw new NullPointerException("u should init first");
            }
        }
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }
}
