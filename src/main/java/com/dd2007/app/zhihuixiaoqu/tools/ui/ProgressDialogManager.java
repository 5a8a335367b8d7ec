/*
 * Keeps one LoadingDialog and one ProgressDialog in static fields shared by every caller, so at
 * most one of each is tracked at a time. Each show method returns at once if its dialog is already
 * showing; otherwise it drops any stale instance, builds a new one and shows it unless the
 * Activity is finishing. The dismiss methods close the tracked dialog and clear its field, so the
 * next show builds afresh.
 */
package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dd2007.app.zhihuixiaoqu.view.dialog.LoadingDialog;
import com.dd2007.app.zhihuixiaoqu.view.dialog.ProgressDialog;

public class ProgressDialogManager {

    private static final String TAG = "c";

    private static LoadingDialog dialog;

    private static ProgressDialog progressDialog;

    /**
     * 显示默认提示信息的 loadingDialog
     */
    public static void showDialog(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = DialogFactory.createDialog(context);
        // context must be an Activity because of this cast; when it is finishing, the new dialog
        // stays stored but unshown, and the next call dismisses and replaces it.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 显示自定义提示信息的 loadingDialog
     */
    public static void showDialog(Context context, String tips) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = DialogFactory.createDialog(context, tips);

        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * 显示指定状态的 progressDialog
     */
    public static void showLoadingDialog(Context context, int status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
       // Status 0 logs opening, 1 logs success and any other value logs failure; the same status
       // is then handed to the dialog builder.
       if(status==0) {
           Log.e(TAG, "opening...");
       }else if (status==1){
           Log.e(TAG, "open success");
       }else {
           Log.e(TAG, "open fail");
       }
        progressDialog = new ProgressDialog.Builder(context)
                .setStatus(status)
                .create();
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    /**
     * 关闭 dialog
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 关闭 progressDialog
     */
    public static void dismissLoadingDialog(boolean isInReadMode) {
        Log.e(TAG, "open dismiss");
        // Dismisses only when a dialog exists, its owner Activity is not destroyed and it is
        // showing; otherwise the field keeps its reference. isInReadMode is passed on to
        // ProgressDialog.dismiss.
        if (progressDialog != null&&!progressDialog.getOwnerActivity().isDestroyed()&&progressDialog.isShowing()) {
            progressDialog.dismiss(isInReadMode);
            progressDialog = null;
        }
    }
}
