/*
 * Builds LoadingDialog instances through LoadingDialog.Builder, with or without a custom tips
 * text; the dialogs are created here but not shown.
 */
package com.dd2007.app.zhihuixiaoqu.tools.ui;

import android.content.Context;

import com.dd2007.app.zhihuixiaoqu.view.dialog.LoadingDialog;

/**
 * <p/>
 * 创建Dialog
 * <p/>
 * 可使用build形式创建
 */
public class DialogFactory {
    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog.Builder(context).create();
    }

    public static LoadingDialog createDialog(Context context, String tips) {
        return new LoadingDialog.Builder(context).setTips(tips).create();
    }

}
