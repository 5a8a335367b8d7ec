/*
 * Builds a centred confirmation dialog with delete and cancel buttons. The Builder takes an
 * optional ConfirmListener, and create() inflates the layout, wires both buttons and sizes the
 * window from the hosting Activity's display, so the context must be an Activity. Each button
 * calls its listener method first, if a listener is set, and then dismisses the dialog in either
 * case.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;

public class DeleteAddressDialog extends Dialog {
    public DeleteAddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Optional; when it is null, both buttons only close the dialog.
         */
        private ConfirmListener          listener;

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        private Context context;

        public DeleteAddressDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DeleteAddressDialog dialog = new DeleteAddressDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_delete_address, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cancel = (TextView) layout.findViewById(R.id.dialogCancel);

            TextView delete = (TextView) layout.findViewById(R.id.dialogDelete);


            delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // onConfirm runs before dismiss, so the listener runs while the dialog is
                    // still showing.
                    if (listener!=null) {
                        listener.onConfirm();
                    }
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener!=null) {
                        listener.onCancel();
                    }
                    dialog.dismiss();
                }
            });


            Window dialogWindow = dialog.getWindow();
            WindowManager dialogManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            //宽度为屏幕的80%
            lp.width = (int) (dialogManager.getDefaultDisplay().getWidth() * 0.8);
            // On a 1080-pixel-wide display the width set above comes to 864 pixels, and the int
            // cast drops any fraction.
            dialogWindow.setAttributes(lp);

            return dialog;
        }
    }

    /**
     * Each button tap fires one of the two methods; closing the dialog any other way, such as with
     * the back key, calls neither.
     */
    public  interface  ConfirmListener{
        void onConfirm();
        void onCancel();
    }
}
