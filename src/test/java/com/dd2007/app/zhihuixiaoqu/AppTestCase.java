package com.dd2007.app.zhihuixiaoqu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.Dispatcher;

/**
 * A job's test: the app as Robolectric hosts it, with the backend stand-in holding the test's data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected BackendStandIn backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // the app keeps its database and signed-in user in statics, which outlive one test's application
        DbHelper.database = null;
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetailBean(null);
        BaseApplication.deleteData();
        app = RuntimeEnvironment.getApplication();
        backend = new BackendStandIn(folder.newFolder("data")).start();
    }

    @After
    public void stopBackend() throws Exception {
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        backend.shutdown();
    }

    protected void grant(String... permissions) {
        Shadows.shadowOf(app).grantPermissions(permissions);
    }

    /** Starts a screen as the system does for this intent and lets it settle. */
    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main thread until the app's requests are answered and handled. */
    protected void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("requests still running after 10 s");
    }

    /** Lets the app's clock run on (its delayed tasks run), then settles. */
    protected void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }
}
