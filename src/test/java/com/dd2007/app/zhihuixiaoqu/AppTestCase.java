package com.dd2007.app.zhihuixiaoqu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.ui.ProgressDialogManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.Dispatcher;

/**
 * A job's test: the app as Robolectric hosts it, with the backend stand-in holding the test's data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The signed-in user of signIn(): phone, userId, uid, and one certified house. */
    protected static final String PHONE = "13800000000";
    protected static final String USER_ID = "u1";
    protected static final String HOUSE_ID = "house1";
    protected static final String LOGIN = "{\"state\":true,\"data\":{\"userId\":\"u1\",\"uid\":\"9\","
            + "\"userName\":\"13800000000\",\"userRealName\":\"张三\",\"sex\":1,\"mobileToken\":\"t1\","
            + "\"homeInfo\":[{\"id\":\"h1\",\"houseId\":\"house1\",\"houseName\":\"101\",\"auditState\":1,"
            + "\"propertyId\":\"p1\",\"propertyName\":\"示例小区\",\"wycompanyId\":\"wy1\","
            + "\"wycompanyUrl\":\"http://wy.community-property.example/\"}]}}";

    protected BackendStandIn backend;
    protected Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final List<Activity> alive = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // the app keeps its database and signed-in user in statics, which outlive one test's application
        DbHelper.database = null;
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetailBean(null);
        // ApiUrls.WyUrls fixes its URLs from the house selected when it is first read (once per JVM):
        // every test's house belongs to LOGIN's property company
        BaseApplication.setHomeDetailBean(new com.google.gson.Gson().fromJson(
                "{\"wycompanyUrl\":\"http://wy.community-property.example/\"}", UserHomeBean.DataBean.class));
        if (ApiUrls.WyUrls.findAllGgUrl.isEmpty()) throw new AssertionError();
        BaseApplication.setHomeDetailBean(null);
        BaseApplication.deleteData();
        app = RuntimeEnvironment.getApplication();
        // screens a test starts any way, so that none outlives the test (see stopBackend)
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle b) { alive.add(a); }
            @Override public void onActivityDestroyed(Activity a) { alive.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        });
        backend = new BackendStandIn(folder.newFolder("data")).start();
    }

    @After
    public void stopBackend() throws Exception {
        // the screens a test opened end with it (they unregister from EventBus, drop their dialogs)
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app itself
            }
        }
        for (Activity activity : new ArrayList<>(alive)) {
            try {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "performDestroy");
            } catch (RuntimeException e) {
                // its own onDestroy failed on a half-built screen
            }
        }
        ProgressDialogManager.dismissDialog();
        // it also keeps the last door result box in a static field, which would outlive the test
        java.lang.reflect.Field box = ProgressDialogManager.class.getDeclaredField("progressDialog");
        box.setAccessible(true);
        box.set(null, null);
        com.baidu.location.LocationClient.setStandInLocation(null);
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        backend.shutdown();
    }

    /** Signs in through the login screen as a user does, with the server answering LOGIN. */
    protected void signIn() {
        signIn(LOGIN);
    }

    protected void signIn(String loginAnswer) {
        try {
            backend.answer(ApiUrls.UserUrls.moveLoginUrl, loginAnswer);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.edt_account, PHONE);
        type(login, R.id.edt_password, "secret");
        click(login, R.id.btn_login);
        if (nextStarted() == null) {
            throw new AssertionError("sign-in did not reach the main screen: " + latestToast());
        }
    }

    protected void grant(String... permissions) {
        Shadows.shadowOf(app).grantPermissions(permissions);
    }

    /** Starts a screen as the system does for this intent and lets it settle. */
    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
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
