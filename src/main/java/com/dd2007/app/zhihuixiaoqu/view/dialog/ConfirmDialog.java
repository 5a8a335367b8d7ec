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
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

/**
 * Yes/no question dialog built through Builder. It uses the dialog_dd_text layout with the
 * default "提示" title, and tells the listener which button closed it.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * confirm is true for the confirm button and false for the cancel button. Closing with the
     * back key does not call it.
     */
    public interface ConfirmListener {
        void onConfirm(boolean confirm);
    }

    /**
     * Switch callback of hosts such as MainSmartMeterFragment. The dialog itself never calls it.
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(boolean isOn);
    }

    public static class Builder {

        private Context context;
        private String message;
        private ConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_text, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView contentView = (TextView) layout.findViewById(R.id.dialogContent);
            TextView confirmView = (TextView) layout.findViewById(R.id.dialogConfirm);
            TextView cancelView = (TextView) layout.findViewById(R.id.dialogCancel);
            if (!TextUtils.isEmpty(message)) {
                contentView.setText(message);
            }

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm(true);
                    }
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm(false);
                    }
                }
            });

            Window window = dialog.getWindow();
            // The context must be an Activity; the width is 80% of its display.
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(lp);
            return dialog;
        }
    }
}
