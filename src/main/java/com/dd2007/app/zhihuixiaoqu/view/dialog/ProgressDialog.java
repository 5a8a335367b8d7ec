package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * Door-opening progress box on the layout_loading layout: status 0 spins with "开门中...", 1 shows
 * the finished image with "开门成功", and any other status the finished image with "开门失败".
 * Built with Builder, on an Activity context (which becomes the owner activity).
 */
public class ProgressDialog extends Dialog {

    /**
     * How long a result stays readable before dismiss(true) closes it.
     */
    private static final long READ_DELAY = 1500;

    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * With isInReadMode false the box closes at once. With true it stays up for READ_DELAY ms
     * first, so a success or failure text can still be read.
     */
    public void dismiss(boolean isInReadMode) {
        if (isInReadMode) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, READ_DELAY);
        } else {
            dismiss();
        }
    }

    public static class Builder {

        private Context context;
        private int status;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public ProgressDialog create() {
            ProgressDialog dialog = new ProgressDialog(context, R.style.loadingDialog);
            dialog.setOwnerActivity((Activity) context);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
            ImageView loaded = (ImageView) layout.findViewById(R.id.loaded);
            ImageView loading = (ImageView) layout.findViewById(R.id.loading);
            TextView tipsView = (TextView) layout.findViewById(R.id.loading_tips);
            tipsView.setVisibility(View.VISIBLE);
            if (status == 0) {
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(1000);
                loading.setVisibility(View.VISIBLE);
                loading.startAnimation(rotate);
                loaded.setVisibility(View.GONE);
                tipsView.setText("开门中...");
            } else {
                loading.setVisibility(View.GONE);
                loaded.setVisibility(View.VISIBLE);
                tipsView.setText(status == 1 ? "开门成功" : "开门失败");
            }
            int size = LoadingDialog.dpToPx(100, context);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(size, size));
            // A result can be closed by touching outside; the spinner cannot.
            dialog.setCanceledOnTouchOutside(status != 0);
            return dialog;
        }
    }
}
