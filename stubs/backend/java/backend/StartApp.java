// The start command: boots the app under Robolectric with the backend stand-in (see the class comment).
package backend;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.time.Duration;

/**
 * The start command (host's part only): boots the app under Robolectric from the manifest's
 * MAIN/LAUNCHER activity, with the backend stand-in answering from its data folder
 * (-Dbackend.data, default stubs/backend/data), and prints each screen it reaches: the activity and
 * its visible texts. What the user does is given by properties: -Dgrant=true grants the permissions
 * the app asks for; -Dphone=... -Dpassword=... types them into the login screen and taps "log in";
 * -Dlocation.latitude=... -Dlocation.longitude=... (and the place names, see README) are the device's
 * position, which the location stand-in answers with (none given: no fix).
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dgrant=true -Dphone=13800000000 -Dpassword=123456 -Dlocation.latitude=32.0 -Dlocation.longitude=118.78 -Dlocation.province=江苏省 -Dlocation.city=南京市 -Dlocation.district=建邺区
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn(
                new File(System.getProperty("backend.data", "stubs/backend/data")).getAbsoluteFile()).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            if (Boolean.getBoolean("grant")) {
                ShadowApplication shadowApp = Shadows.shadowOf(app);
                for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions) {
                    shadowApp.grantPermissions(p);
                }
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("application: " + app.getClass().getName());
            int seen = 0;
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Activity activity = show(intent);
                intent = next(app, activity);
                java.util.List<BackendStandIn.Recorded> sent = backend.requests();
                for (BackendStandIn.Recorded r : sent.subList(seen, sent.size())) {
                    System.out.println("  -> backend: " + r.method + " " + r.url);
                }
                seen = sent.size();
            }
        } finally {
            backend.shutdown();
        }
    }

    /** Starts one screen as the system does for an Intent, waits for it to settle, prints it. */
    private Activity show(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = info != null ? info.activityInfo.name : intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        Activity activity = controller.get();
        System.out.println();
        System.out.println("== screen: " + name);
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    /** The next screen the app opens, acting as the user where properties say so. */
    private Intent next(Application app, Activity activity) throws Exception {
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        if (started == null && System.getProperty("phone") != null && activity.getClass().getSimpleName().equals("LoginActivity")) {
            type(activity, "edt_account", System.getProperty("phone"));
            type(activity, "edt_password", System.getProperty("password", ""));
            System.out.println("-- user: types the phone and password, taps log in");
            activity.findViewById(id(activity, "btn_login")).performClick();
            settle();
            started = Shadows.shadowOf(app).getNextStartedActivity();
        }
        if (started != null && started.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
            if (info == null) return null;
            started.setComponent(new ComponentName(app, info.activityInfo.name));
        }
        return started;
    }

    private static void type(Activity activity, String idName, String text) {
        ((TextView) activity.findViewById(id(activity, idName))).setText(text);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Runs the main thread, with its clock, until the app's own delays and network answers are done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                String s = text.toString().replace('\n', ' ');
                System.out.println(indent + v.getClass().getSimpleName() + ": " + (s.length() > 80 ? s.substring(0, 80) + "…" : s));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }
}
