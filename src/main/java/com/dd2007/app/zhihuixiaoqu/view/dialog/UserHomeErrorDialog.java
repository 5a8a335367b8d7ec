/*
 * Shows an error dialog with cancel and reload buttons and forwards reload taps to a
 * RetryListener. The listener comes from the hosting Activity when it implements RetryListener, or
 * from setListener, and whichever runs last wins. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.R;

public class UserHomeErrorDialog extends DialogFragment {
    @BindView(R.id.img_icon_user_home)
    ImageView mImgIconUserHome;
    @BindView(R.id.tv_title_user_home_Error)
    TextView mTvTitleUserHomeError;
    @BindView(R.id.tv_cause_user_home)
    TextView mTvCauseUserHome;
    @BindView(R.id.cancle_user_home)
    TextView mCancleUserHome;
    @BindView(R.id.reloadBtn_user_home)
    TextView mReloadBtnUserHome;

    private Activity activity;
    private View rootView;
    Unbinder unbinder;
    private RetryListener listener;

    /**
     * Takes no arguments; the listener is supplied later through onAttach or setListener.
     */
    public static UserHomeErrorDialog newInstance() {
        return new UserHomeErrorDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment must be attached to an Activity, or a ClassCastException is
        // thrown.
        this.activity = (Activity) context;
        if (this.activity instanceof RetryListener) {
            this.listener = (RetryListener) this.activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_user_home_error, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * If called before attachment, this value is replaced in onAttach when the Activity implements
     * RetryListener; if called after, it replaces the Activity as the listener.
     */
    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancle_user_home, R.id.reloadBtn_user_home})
    public void onViewClicked(View view) {
        // With no listener both buttons do nothing, including cancel, so the dialog must then be
        // closed some other way.
        if (this.listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancle_user_home:
                dismiss();
                break;
            case R.id.reloadBtn_user_home:
                // Retry leaves the dialog open; closing it is left to the listener or to the
                // cancel button.
                listener.onRetry();
                break;
            default:
                break;

        }
    }

    /**
     * The dialog is added under the given tag. Committing with state loss allows
     * showing after the activity saved its state, but then the dialog may not survive a restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public interface RetryListener {
        void onRetry();
    }
}
