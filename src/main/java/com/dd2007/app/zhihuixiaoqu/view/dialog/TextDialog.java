/*
 * Builds a general text dialog with a title, a message and up to two buttons whose texts and
 * visibility the caller chooses. Builder starts from defaults. create inflates the layout and
 * applies only the non-empty texts. It shows the divider only when both buttons are visible, and
 * wires each button to the optional ButtonListener before dismissing. The window is centred at 80%
 * of the screen width.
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
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

public class TextDialog extends Dialog {

    public TextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Button callbacks. The confirm button calls either onConfirmClick or onSelect, depending on
     * the builder's result code.
     */
    public interface ButtonListener {

        void onConfirmClick();

        void onCancelClick();

        void onSelect(int resultCode);

    }

    public static class Builder {

        private Context context;
        /**
         * Zero unless setResultCode is called. It decides which listener method the confirm button
         * calls.
         */
        private int resultCode;
        /**
         * Defaults for the title and button labels. Passing null or an empty string to a setter
         * keeps the layout's own text instead of blanking it.
         */
        private String title = "提示";
        private String content;
        private String confirmText = "确认";
        private String cancelText = "取消";
        private boolean showConfirm = true;
        private boolean showCancel = true;
        private ButtonListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String text) {
            this.content = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setConfirmVisible(boolean visible) {
            this.showConfirm = visible;
            return this;
        }

        public Builder setCancelVisible(boolean visible) {
            this.showCancel = visible;
            return this;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setResultCode(int resultCode){
            this.resultCode=resultCode;
            return this;
        }

        public TextDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // Final so that the button handlers can dismiss it.
            final TextDialog dialog = new TextDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_text, null);
            // Added at full width with wrapped height. The window width set at the end then limits
            // the actual width.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = (TextView) layout.findViewById(R.id.dialogTitle);
            TextView contentView = (TextView) layout.findViewById(R.id.dialogContent);
            TextView confirmView = (TextView) layout.findViewById(R.id.dialogConfirm);
            TextView cancelView = (TextView) layout.findViewById(R.id.dialogCancel);
            View dividerLine = layout.findViewById(R.id.dividerLine);

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                confirmView.setText(confirmText);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelView.setText(cancelText);
            }
            // GONE removes a hidden button from the layout instead of leaving an empty gap.
            confirmView.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
            cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            // The divider is shown only when both buttons are visible. With one button or none, it
            // is hidden.
            dividerLine.setVisibility((showCancel && showConfirm) ? View.VISIBLE : View.GONE);

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A result code of 0, the default, goes to onConfirmClick. Any other value,
                        // negative included, goes to onSelect.
                        if (resultCode == 0) {
                            listener.onConfirmClick();
                        } else {
                            listener.onSelect(resultCode);
                        }
                    }
                    // Dismiss runs whether or not a listener is set, so the confirm button always
                    // closes the dialog.
                    dialog.dismiss();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                    // As with confirm, the cancel button closes the dialog even when no listener
                    // is set.
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            // The context must be an Activity for this cast. Its display width sets the dialog
            // width.
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // For example, a 1080-pixel-wide display gives 864 pixels. The height wraps the
            // content.
            lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(lp);
            return dialog;
        }

    }

}
