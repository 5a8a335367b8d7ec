/*
 * Runs a file download as a started service and reports it in a notification. launchDownload puts
 * the URL and file suffix into an Intent, records in a static flag whether to open the result, and
 * starts the service. onStartCommand shows a 0% notification, cancels any request tagged
 * DDDownload and starts an OkHttpUtils GET into a package-named folder on external storage.
 * Progress callbacks refresh the notification in 5% steps. Completion builds an install intent,
 * attaches it to the notification, posts a DownloadService event and may launch it; an error
 * replaces the notification with a failure one.
 */
package com.dd2007.app.zhihuixiaoqu.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends Service {
    public static boolean openOnFinish = false;

    /**
     * 工具方法
     */

    public static Intent launchDownload(Context context, String url, boolean openOnFinish, String mimeType) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("url", url);
        intent.putExtra("mime", mimeType);
        // Kept in a static field, not the Intent, so the value from the latest launchDownload call
        // applies to whichever download completes next.
        DownLoadService.openOnFinish = openOnFinish;
        context.startService(intent);
        return intent;
    }

    /**
     * 服务主体
     */
    private final int notificationId = 10001;//通知id
    private NotificationManager nm = null;//通知管理器
    private String downloadUrl;
    private Bitmap largeIcon = null;//通知栏图标
    private String downloadDir;
    private int lastProgress = 0;
    private String fileNamePrefix = "download";
    private String mimeType;
    private Intent downloadIntent;
    private PendingIntent contentIntent;
    private boolean failed = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_dd);
        // The saved file is this folder plus fileNamePrefix plus the suffix, e.g. a suffix of
        // ".apk" gives <external storage>/<package name>/download.apk.
        downloadDir = Environment.getExternalStorageDirectory().getPath() + "/" + getPackageName();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("DDDownload", "onStartCommand");
        downloadUrl = intent.getStringExtra("url");
        mimeType = intent.getStringExtra("mime");
        if (TextUtils.isEmpty(mimeType)) {
            // Despite its name, mimeType is used as the file-name suffix, so without one the
            // download is saved as download.apk.
            mimeType = ".apk";
        }
        updateNotification(DownLoadService.this, 0);
        // Cancelling the tag first stops a download still running from an earlier start, so each
        // new start takes over the single notification and target file.
        OkHttpUtils.getInstance().cancelTag("DDDownload");
        executeDownload(DownLoadService.this, downloadUrl, mimeType);
        // The URL comes only with the intent, so a killed download is not restarted without it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDownload();
        Log.e("DDDownload", "onDestroy");
        nm = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("DDDownload", "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * 取消任务
     */
    private void cancelDownload() {
        OkHttpUtils.getInstance().cancelTag("DDDownload");
    }

    /**
     * 更新下载通知
     *
     * @param progress 下载进度，负数表示失败
     */
    private void updateNotification(Context context, int progress) {
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().build();
            // Android 8 and later need a channel; this one has vibration off and no sound, so the
            // frequent progress updates stay silent.
            NotificationChannel mChannel = new NotificationChannel("123", "智汇小区", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(false);
            mChannel.setSound(null, audioAttributes);
            nm.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(context, "123");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        // 通知主体内容
        mBuilder.setContentTitle(AppUtils.getAppName() + "版本更新").setLargeIcon(largeIcon).setSmallIcon(R.mipmap.icon_dd).setContentText(progress >= 0 ? ("正在下载    " + progress + "%") : "下载失败").setWhen(System.currentTimeMillis()).setProgress(100, progress < 0 ? 0 : progress, false).setAutoCancel(false).setOngoing(true);
        // At 100 the notification becomes tappable and opens the install intent, provided
        // onDownloadComplete has already built contentIntent.
        if (progress >= 100) {
            if (contentIntent != null) {
                mBuilder.setContentIntent(contentIntent);
            }
            mBuilder.setContentText("下载完成，点击安装");
        }
        // Negative progress marks the failure notification, and any other value clears the flag.
        if (progress < 0) {
            failed = true;
        } else {
            failed = false;
        }
        // nm is set to null in onDestroy, so callbacks that arrive after the service is destroyed
        // post nothing.
        if (nm != null) {
            // 发出通知
            nm.notify(notificationId, mBuilder.build());
        }
    }

    private void executeDownload(final Context context, String location, String mimeType) {
        //请求服务
        OkHttpUtils.get().url(location).tag("DDDownload").build().execute(new FileCallBack(downloadDir, fileNamePrefix + mimeType) {
            @Override
            public void onResponse(Object response, int id) {
                onDownloadComplete((File) response, id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1, so 0.374 becomes 37.
                int nowProgress = (int) (progress * 100);
                // Only multiples of 5 that are at least 5 above the last shown value update the
                // notification: from 10, callbacks at 13 or 14 are skipped and 15 is shown.
                if ((nowProgress % 5 == 0) && (nowProgress - lastProgress >= 5)) {
                    Log.e("DDDownload", progress + "");
                    lastProgress = nowProgress;
                    updateNotification(context, lastProgress);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                //清除原有的通知
                if (nm != null) {
                    // The progress notification is removed before the failure one is posted with
                    // progress -1, which shows the failure text and an empty bar.
                    nm.cancel(notificationId);
                }
                updateNotification(DownLoadService.this, -1);
            }

            public void onDownloadComplete(File response, int id) {
                downloadIntent = AndroidUtils.getInstallApkIntent(context, response);
                // NEW_TASK is required because the activity is started from a Service context
                // rather than an Activity.
                downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent
                // has its extras replaced by those of the latest completed download.
                contentIntent = PendingIntent.getActivity(context, 0, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Log.e("DDDownload", "下载完成");
                updateNotification(context, 100);
                EventBus.getDefault().post(new DownloadService(true, response.getPath()));
                if (openOnFinish) {
                    startActivity(downloadIntent);
                }
            }
        });
    }

}
