/*
 * Hosts the app update dialog on a transparent screen. The intent supplies an update bean, a
 * dialog type and a file path; these are checked, and then an UpdateDialogFragment is shown. The
 * fragment's callbacks start DownLoadService, launch the APK installer or close the screen. The
 * activity listens on EventBus while it lives, so a network drop stops any download it started.
 * Back presses are ignored, and a new intent redoes the same handling.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.NetWorkState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.zhihuixiaoqu.service.DownLoadService;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.view.UpdateDialogFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 透明主题
 * app升级
 */
public class UpdateTranparentBg extends AppCompatActivity {

    private UpdateContentBean updateBean;
    private Intent downloadService;
    /**
     * True only when the bean's isForceUpdate equals 2; passed into the dialog.
     */
    private boolean forceUpdate = false;
    private boolean downloadStarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);

        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();


        handleIntent(intent);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    //网络状态变更监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkState(NetWorkState state){
        Log.e("qqqqqqq", "state: " + state.isConnected());
        // Only a disconnect acts; the service is stopped only if this activity launched one.
        if(!state.isConnected()){//断网
            ToastUtils.showShort("网络状态变更，请重新下载");
            if(downloadService!=null){
                stopService(downloadService);
            }
        }
    }



    /**
     * From type_dialog, defaulting to 1000 when absent; type 1000 requires an update bean and type
     * 20000 requires a file path.
     */
    private int dialogType;
    private String filePath;

    private void handleIntent(Intent intent) {
        if (intent == null) {
            dismiss();
            return;
        }
        updateBean = (UpdateContentBean) intent.getSerializableExtra("data_bean");
        dialogType = intent.getIntExtra("type_dialog", 1000);
        filePath = intent.getStringExtra("file_path");

        if (updateBean != null) {
            forceUpdate = updateBean.getIsForceUpdate() == 2;
        }
        // e.g. type 20000 without file_path shows a toast and closes; types other than 1000 and
        // 20000 skip both checks.
        if (dialogType == 20000 && TextUtils.isEmpty(filePath)) {
            ToastUtils.showShort("下载文件地址获取失败");
            dismiss();
            return;
        }
        if (dialogType == 1000 && updateBean == null) {
            ToastUtils.showShort("更新内容获取失败");
            dismiss();
            return;
        }
        showUpdateDialog();
    }

    private void dismiss() {
        finish();
        // Set after finish so the closing transition plays the bottom animations in the reverse
        // order of onCreate.
        overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
    }


    private void showUpdateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any existing Update fragment is removed in the same transaction, so a new intent
        // replaces the dialog rather than stacking a second one.
        UpdateDialogFragment fragment = (UpdateDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("Update");
        if (fragment != null) {
            ft.remove(fragment);
        }
        fragment = (UpdateDialogFragment) UpdateDialogFragment.newInstance(dialogType, updateBean, forceUpdate);
        fragment.setListener(new UpdateDialogFragment.UpdateDialogListener() {
            @Override
            public void startDownload(boolean openOnFinished) {
                downloadStarted = true;
                // The returned intent is kept so that cancel, completion or a network loss can
                // stop the service; when openOnFinished is false the screen closes at once while
                // the download goes on.
                downloadService = DownLoadService.launchDownload(UpdateTranparentBg.this, updateBean.getDownloadUrl(), openOnFinished, ".apk");
                if (!openOnFinished) {
                    dismiss();
                }
            }

            @Override
            public void onCompleteOk(boolean openOnFinished) {
                if (downloadService != null) {
                    stopService(downloadService);
                }
                // Installs from filePath taken from the intent, which the type 20000 check
                // requires to be non-empty.
                Intent intent = AndroidUtils.getInstallApkIntent(UpdateTranparentBg.this, new File(filePath));
                startActivity(intent);
                if (!openOnFinished) {
                    dismiss();
                }
            }

            @Override
            public void onCompleteCancel() {
                dismiss();
            }

            @Override
            public void onCancel() {
                if (downloadService != null) {
                    stopService(downloadService);
                }
                dismiss();
            }
        });
        fragment.show(ft, "Update");
    }

    /**
     * Left empty so back cannot close this screen; leaving goes only through the dialog callbacks
     * or a failed check.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras from the new intent replace the stored ones and the dialog is rebuilt.
        handleIntent(intent);
    }
}
