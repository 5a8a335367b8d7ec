/*
 * Lets the user edit their name in a centred dialog at 80% of the screen width. Builder takes the
 * current user info and the presenter. create inflates the input layout, pre-fills the field with
 * the current name and wires the confirm and cancel views.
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
import com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.UserInfoPresenter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserInfoResponse;

public class UsernameDialog extends Dialog {

    public UsernameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        /**
         * Must be set before create, which reads its name to fill the field.
         */
        private UserInfoResponse.DataBean userInfo;
        /**
         * Must be set before the confirm view is tapped, because it receives the new name.
         */
        private UserInfoPresenter presenter;

        public Builder setUserInfo(UserInfoResponse.DataBean userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setPresenter(UserInfoPresenter presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public UsernameDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            final UsernameDialog dialog = new UsernameDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_input_username, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Window window = dialog.getWindow();
            // The context must be an Activity for this cast to succeed.
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(lp);

            final EditText usernameEdit = (EditText) layout.findViewById(R.id.edt_username);
            usernameEdit.setText(userInfo.getName());
            TextView alterView = (TextView) layout.findViewById(R.id.tv_alter);
            TextView cancelView = (TextView) layout.findViewById(R.id.tv_cancel);

            alterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so input made only of spaces counts as empty.
                    String username = usernameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(username)) {
                        // On empty input the dialog stays open, so the user can correct the name.
                        ToastUtils.showShort("用户名不能为空");
                    } else {
                        // The dialog closes right after the name is handed to the presenter,
                        // without waiting for any result.
                        presenter.updateInfo("1", username);
                        dialog.dismiss();
                    }
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without calling the presenter.
                    dialog.dismiss();
                }
            });

            return dialog;

        }

    }

}
