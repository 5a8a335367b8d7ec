package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.AppTestCase;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.main.MainActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.setting.SettingActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.service.DownLoadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Get and install an app update (offered at start, or from Settings). */
public class UpdateTranparentBgTest extends AppTestCase {

    private static final String APK = "http://user.community-plat.example/download/zhxq.apk";

    /** FileProvider keeps its roots per process; each test's device has its own storage folder. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static String update(int force) {
        return "{\"state\":true,\"msg\":\"修复若干问题\",\"data\":{\"value\":\"2.0.1\",\"url\":\"" + APK + "\","
                + "\"updateTime\":\"2026-01-02 10:00:00\",\"state\":" + force + "}}";
    }

    /** Signs in, lets Main check the version, and opens the update screen it starts. */
    private UpdateTranparentBg offeredAtStart(int force) throws Exception {
        backend.answer(ApiUrls.UserUrls.checkVersionUrl, update(force));
        backend.answer(APK, "APK-BYTES");
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        Intent offer = nextStarted();
        assertEquals(UpdateTranparentBg.class.getName(), offer.getComponent().getClassName());
        return start(UpdateTranparentBg.class, offer);
    }

    private static View dialog(UpdateTranparentBg screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("Update").getView();
    }

    /** Runs the download service the dialog started, as the system does. */
    private void runDownload() {
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        DownLoadService download = Robolectric.buildService(DownLoadService.class, service).create().get();
        assertEquals(Service.START_NOT_STICKY, download.onStartCommand(service, 0, 1));
        settle();
    }

    private Notification downloadNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(10001);
    }

    private static void assertInstaller(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dd2007.app.zhihuixiaoqu.fileProvider/download/"
                + "com.dd2007.app.zhihuixiaoqu/download.apk", install.getData().toString());
    }

    @Test
    public void anUpdateOfferedAtStartDownloadsAndOffersTheInstaller() throws Exception {
        UpdateTranparentBg screen = offeredAtStart(0);
        View dialog = dialog(screen);
        assertEquals("v2.0.1     2026-01-02", ((TextView) dialog.findViewById(R.id.tv_date_version)).getText().toString());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        dialog.findViewById(R.id.tv_menu_ok).performClick();
        assertTrue(screen.isFinishing());
        runDownload();

        assertEquals(1, backend.requestsTo(APK).size());
        Notification done = downloadNotification();
        assertEquals("下载完成，点击安装", done.extras.getString(Notification.EXTRA_TEXT));
        assertInstaller(Shadows.shadowOf(done.contentIntent).getSavedIntent());
        assertNull(nextStarted());
    }

    @Test
    public void aForcedUpdateCannotBeDeclinedAndOpensTheInstallerWhenDownloaded() throws Exception {
        UpdateTranparentBg screen = offeredAtStart(1);
        View dialog = dialog(screen);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_menu_cancle).getVisibility());

        dialog.findViewById(R.id.tv_menu_ok).performClick();
        assertFalse(screen.isFinishing());
        runDownload();

        assertInstaller(nextStarted());
    }

    @Test
    public void aFailedDownloadIsReportedInTheNotification() throws Exception {
        UpdateTranparentBg screen = offeredAtStart(0);
        backend.status(APK, 500);

        dialog(screen).findViewById(R.id.tv_menu_ok).performClick();
        runDownload();

        assertEquals("下载失败", downloadNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void declinedUpdateClosesWithoutDownloading() throws Exception {
        UpdateTranparentBg screen = offeredAtStart(0);

        dialog(screen).findViewById(R.id.tv_menu_cancle).performClick();

        assertTrue(screen.isFinishing());
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    @Test
    public void settingsCheckSaysWhenTheAppIsUpToDate() throws Exception {
        backend.answer(ApiUrls.UserUrls.checkVersionUrl, "{\"state\":false,\"msg\":\"已是最新版本\"}");
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        assertNull(nextStarted()); // Main's own check stays silent
        click(main, R.id.rb_user);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = start(SettingActivity.class, nextStarted());
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        click(settings, R.id.tv_checkUpdate);

        assertEquals("1", backend.requestsTo(ApiUrls.UserUrls.checkVersionUrl).get(0).form.get("version"));
        assertEquals("Android", backend.requestsTo(ApiUrls.UserUrls.checkVersionUrl).get(1).form.get("xtType"));
        assertEquals("1", backend.requestsTo(ApiUrls.UserUrls.checkVersionUrl).get(1).form.get("version"));
        assertEquals("已是最新版本", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void settingsCheckOffersAnAvailableUpdate() throws Exception {
        backend.answer(ApiUrls.UserUrls.checkVersionUrl, update(0));
        signIn();
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));

        click(settings, R.id.tv_checkUpdate);

        Intent offer = nextStarted();
        assertEquals(UpdateTranparentBg.class.getName(), offer.getComponent().getClassName());
        assertEquals(1000, offer.getIntExtra("type_dialog", 0));
    }

    @Test
    public void noUpdateDataOffersNothingAtStartAndSettingsSaysSo() throws Exception {
        backend.answer(ApiUrls.UserUrls.checkVersionUrl, "{\"state\":true,\"msg\":\"已是最新版本\"}");
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        assertNull(nextStarted());
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));

        click(settings, R.id.tv_checkUpdate);

        assertEquals("已是最新版本", latestToast());
        assertNull(nextStarted());
    }
}
