/*
 * Shows a two-button confirmation alert inside a DialogFragment. A factory stores the title,
 * content and an optional style code in the arguments bundle. onCreateDialog reads them back,
 * builds the AlertDialog and keeps it in a field, so updateText can change its text while it is
 * shown. The positive button forwards to a callback registered with setListener, and the negative
 * button only closes the dialog.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Window;

public class ConfirmDialogFragment extends DialogFragment {

    private String title;
    private String content;
    /**
     * Style code that picks the positive button label. 222 is also the fallback that
     * onCreateDialog reads when the bundle has no style entry.
     */
    private int style = 222;
    private Activity activity;
    private AlertDialog dialog;
    private ConfirmCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException. The saved
        // Activity becomes the builder context in onCreateDialog.
        activity = (Activity) context;
    }

    public static DialogFragment newInstance(String title, String content, int style) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        args.putInt("STYLE", style);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no style entry in the bundle, onCreateDialog falls back to 222, so the positive button
     * reads 确定.
     */
    public static DialogFragment newInstance(String title, String content) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("CONTENT", content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has an effect only after onCreateDialog has built the dialog. A null or empty argument keeps
     * the current title or message.
     */
    public void updateText(String title, String content) {
        if (dialog != null) {
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }
            if (!TextUtils.isEmpty(content)) {
                dialog.setMessage(content);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE");
            content = args.getString("CONTENT");
            style = args.getInt("STYLE", 222);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(getButtonText(style), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The listener is optional. With none set, the button still closes the
                            // dialog, because AlertDialog buttons dismiss it by default.
                            listener.onConfirm();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ConfirmDialogFragment.this.dialog != null && ConfirmDialogFragment.this.dialog.isShowing()) {
                            ConfirmDialogFragment.this.dialog.dismiss();
                        }
                    }
                }).create();
        // Back press and outside taps cannot close the dialog, so only the two buttons end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    /**
     * Null until onCreateDialog has read the arguments.
     */
    public String getContent() {
        return content;
    }

    /**
     * Only the exact value 111 gives 拨打. Every other value, including the default 222, gives 确定.
     */
    private String getButtonText(int style) {
        String buttonText = "确定";
        if (style == 111) {
            buttonText = "拨打";
        }
        return buttonText;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

}
