/*
 * DialogFragment that asks for a visitor phone number and an optional number of days, then hands
 * both to the hosting context as one comma-joined string. onAttach picks up the listener when the
 * context implements ShareListener. onCreateView stretches the window to full width, inflates and
 * binds the views, and reads the "days" argument to decide whether the days field shows. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;

public class DDBleShareDialog extends DialogFragment {
    @BindView(R.id.input_days)
    android.widget.TextView mInputDays;
    @BindView(R.id.tv_share_keys_cancle)
    android.widget.TextView mTvShareKeysCancle;
    @BindView(R.id.tv_share_keys_share)
    android.widget.TextView mTvShareKeysShare;
    @BindView(R.id.input_phone)
    android.widget.EditText mInputPhone;
    @BindView(R.id.input_days_layout)
    TextInputLayout mInputDaysLayout;


    private View rootView;
    Unbinder unbinder;
    private Context context;
    private ShareListener listener;
    /**
     * Copied from the "days" argument and passed back unchanged as onShare's second parameter; it
     * stays false when no arguments were set.
     */
    private boolean showDays=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement ShareListener leaves listener null, and the share button
        // then does nothing beyond the empty-phone check.
        if (this.context instanceof ShareListener) {
            this.listener = (ShareListener) this.context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is inflated, because window features must be requested before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getDialog().getWindow();
        assert dialogWindow != null;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        rootView = inflater.inflate(R.layout.share_keys_dialog, container);

        unbinder = ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
             showDays = args.getBoolean("days", false);


            // Reads the same key as showDays, so the days field is hidden unless the caller passed
            // true.
            mInputDaysLayout.setVisibility(args.getBoolean("days", false)?View.VISIBLE:View.GONE);
        }


        return rootView;
    }


    @OnClick({R.id.tv_share_keys_cancle, R.id.tv_share_keys_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_keys_cancle:
                dismiss();
                break;
            case R.id.tv_share_keys_share:
                // Only the phone is required; the text is not trimmed, so input made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(mInputPhone.getText().toString())) {
                    ToastUtils.showShort("访客手机号不能为空");
                    return;
                }

                if (listener != null) {
                    // Joins a leading comma, the phone, a comma and the day count, which defaults
                    // to "1" when the days field is empty: phone "123" with no days gives
                    // ",123,1". The dialog is dismissed only when a listener exists.
                    listener.onShare( ","+mInputPhone.getText().toString()+","+(TextUtils.isEmpty(mInputDays.getText().toString()) ? "1" : mInputDays.getText().toString()),showDays);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Implemented by the hosting context; content is the comma-joined string, and dialog echoes
     * the "days" argument.
     */
    public interface ShareListener {
        void onShare(String content,boolean dialog);
    }
}
