/*
 * Builds a small centred loading indicator: a spinning image with an optional line of text below
 * it. Builder collects the tip text. create inflates the layout, starts a one-second linear
 * rotation on the spinner, hides the second image, sizes the content to 75 dp square and sets up
 * the window.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Multiplies a dp value by the display density and truncates the result. For example, 75 dp at
     * density 3.0 gives 225 px, and at density 1.5 gives 112.5, cut to 112.
     */
    public static int dpToPx(float density, Context context) {
        float px = density * context.getResources().getDisplayMetrics().density;
        return (int) px;
    }

    public static class Builder {

        private Context context;
        /**
         * This builder has no setter for it, so it keeps its default of 0, and create writes 0 as
         * the window's dim amount.
         */
        private float dimAmount;
        private String tips;

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            LoadingDialog dialog = new LoadingDialog(context, R.style.loadingDialog);
            View layout = inflater.inflate(R.layout.layout_loading, null);
            ImageView loaded = (ImageView) layout.findViewById(R.id.loaded);
            ImageView loading = (ImageView) layout.findViewById(R.id.loading);
            //  参数为动画资源文件id
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
            //  匀速效果
            LinearInterpolator lirLinearInterpolator = new LinearInterpolator();
            loadAnimation.setInterpolator(lirLinearInterpolator);
            //  旋转一周的时间
            loadAnimation.setDuration(1000);
            //  启动动画
            loading.setAnimation(loadAnimation);
            // setAnimation attaches the animation and startAnimation begins it at once, so the
            // spinner is already turning when the dialog is shown.
            loading.startAnimation(loadAnimation);

            // Only the spinning image is shown. The other image stays hidden in every dialog this
            // builder makes.
            loaded.setVisibility(View.GONE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(dpToPx(75, context), dpToPx(75, context)));

            TextView tipsView = (TextView) layout.findViewById(R.id.loading_tips);
            // A null or empty tip removes the text view from the layout instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            }

            Window window = dialog.getWindow();
            // The context must be an Activity for this cast to succeed.
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            window.setGravity(Gravity.CENTER);
            wm.getDefaultDisplay();
            window.setAttributes(lp);
            // Outside taps do not close the dialog. Back press is left at the Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }

}
