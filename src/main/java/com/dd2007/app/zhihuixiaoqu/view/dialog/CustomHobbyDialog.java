/*
 * Shows a centred dialog with one text field and confirm and cancel buttons for entering a name.
 * On confirm the trimmed text is checked. An empty value shows a toast whose wording depends on
 * the type given to the Builder, and a non-empty value goes to the presenter's createHobby before
 * the dialog closes. setHobbyListener must be called before the user confirms a non-empty name,
 * and the context must be an Activity, since create() casts it to size the window.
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
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.userHobby.UserHobbyPresenter;
import com.dd2007.app.zhihuixiaoqu.R;

public class CustomHobbyDialog extends Dialog {
    public CustomHobbyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context context;
        private UserHobbyPresenter hobbyListener;
        /**
         * Chooses only the empty-input message: 1 gives the tag-name wording, and any other value
         * gives the user-name wording.
         */
        private int type;

        public Builder setHobbyListener(UserHobbyPresenter hobbyListener) {
            this.hobbyListener = hobbyListener;
            return this;
        }


        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public CustomHobbyDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomHobbyDialog dialog = new CustomHobbyDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_custom_hobby, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window is sized before the views are wired; a 720-pixel-wide display gives a
            // width of 576 pixels.
            Window dialogWindow = dialog.getWindow();
            WindowManager dialogManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            //宽度为屏幕的80%
            lp.width = (int) (dialogManager.getDefaultDisplay().getWidth() * 0.8);
            dialogWindow.setAttributes(lp);

            final EditText hobbyInput = layout.findViewById(R.id.edt_username);  //名称输入框
            TextView alter = layout.findViewById(R.id.tv_alter);  //确定
            TextView cancel = layout.findViewById(R.id.tv_cancel); //取消

            alter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming means input made only of spaces counts as empty, so "  " shows the
                    // toast and keeps the dialog open.
                    String hobbyName = hobbyInput.getText().toString().trim();
                    if (TextUtils.isEmpty(hobbyName)) {
                        if (type == 1) {
                            ToastUtils.showShort("标签名不能为空");
                        } else {
                            ToastUtils.showShort("用户名不能为空");
                        }
                        return;
                    }
                    // The name reaches the presenter before the dialog closes; if no presenter was
                    // set, this line throws a NullPointerException.
                    hobbyListener.createHobby(hobbyName);
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }

    }
}
