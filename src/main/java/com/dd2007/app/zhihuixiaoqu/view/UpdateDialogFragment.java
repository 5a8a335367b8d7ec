/*
 * Shows a non-cancelable update dialog in one of two layouts. Type 1000 shows the version, date
 * and change notes with download and cancel buttons; any other type shows the download-complete
 * buttons. Button taps go to an UpdateDialogListener, and the dialog then closes unless the update
 * is forced. While the fragment exists, it listens for connectivity broadcasts and NetWorkState
 * events so the download button can be reset. The forced flag given to newInstance lives in a
 * static field, so every instance shares it and the latest call wins.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus.NetWorkState;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.zhihuixiaoqu.receiver.NetWorkStateReceiver;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Update
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView versionText;
    private TextView contentText;
    private TextView okButton;
    private TextView cancelButton;
    private TextView completeOkButton;
    private TextView completeCancelButton;

    private UpdateDialogListener listener;
    private View rootView;
    private int type;
    private UpdateContentBean updateBean;
    private Context context;
    private NetWorkStateReceiver receiver;
    /**
     * Static, so a later newInstance call changes this value for any instance still showing.
     */
    private static boolean forceUpdate = false;

    public UpdateDialogFragment() {

    }

    /**
     * type selects the layout: 1000 gives the update prompt, and anything else gives the
     * completion prompt. bean and type travel in the arguments, but isForceUpdate is only written
     * to the static field.
     */
    public static DialogFragment newInstance(int type, UpdateContentBean bean, boolean isForceUpdate) {
        forceUpdate = isForceUpdate;
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type_dialog", type);
        args.putSerializable("data_bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept because onCreate registers the receiver on it and onDestroy
        // unregisters it.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
        if (receiver == null) {
            receiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This registration is paired with the unregisterReceiver call in onDestroy, which uses
        // the same receiver object.
        context.registerReceiver(receiver, filter);
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 注销广播和EventBus的注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        context.unregisterReceiver(receiver);
    }

    /**
     * 接收网络监听的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkState(NetWorkState netWorkState) {
        // Any NetWorkState event re-enables the download button and resets its label, undoing the
        // disabled state set when a download starts; on the completion layout okButton is null, so
        // nothing happens.
        if (okButton != null) {
            okButton.setText("下载");
            okButton.setClickable(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        assert getArguments() != null;
        // A missing type_dialog defaults to 1000, the update prompt.
        type = getArguments().getInt("type_dialog", 1000);
        updateBean = (UpdateContentBean) getArguments().getSerializable("data_bean");
        setCancelable(false);//不可取消
        Window window = getDialog().getWindow();
        assert window != null;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        rootView = inflater.inflate(type == 1000 ? R.layout.update_layout : R.layout.update_complete, container, false);
        bindViews();
        return rootView;
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        if (type == 1000) {
            versionText = (TextView) rootView.findViewById(R.id.tv_date_version);
            contentText = (TextView) rootView.findViewById(R.id.tv_update_content);
            okButton = (TextView) rootView.findViewById(R.id.tv_menu_ok);
            okButton.setOnClickListener(this);
            cancelButton = (TextView) rootView.findViewById(R.id.tv_menu_cancle);
            cancelButton.setOnClickListener(this);
            if (updateBean != null) {
                versionText.setText(updateBean.getVersion() + "     " + updateBean.getDate());
                contentText.setText(updateBean.getContent());
                // An isForceUpdate value of 2 hides cancel, leaving the download button as the
                // only way forward.
                cancelButton.setVisibility(updateBean.getIsForceUpdate() == 2 ? View.GONE : View.VISIBLE);
            }
        } else {
            //下载完成的按钮
            completeOkButton = (TextView) rootView.findViewById(R.id.tv_menu_complete_ok);
            completeOkButton.setOnClickListener(this);
            completeCancelButton = (TextView) rootView.findViewById(R.id.tv_menu_complete_cancle);
            completeCancelButton.setOnClickListener(this);
            // On the completion layout, the static forceUpdate flag decides whether cancel is
            // shown.
            completeCancelButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }

    public interface UpdateDialogListener {
        void onCompleteOk(boolean forceUpdate);

        void startDownload(boolean isForceUpdate);

        void onCancel();

        void onCompleteCancel();
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_ok:
                // Without a network, the tap only shows a toast and returns early, skipping the
                // dismiss logic below, so the dialog stays open.
                if (!AndroidUtils.isNetworkAvailable(context)) {
                    ToastUtils.showShort("当前网络不可用，请检查网络");
                    return;
                }
                if (listener != null) {
                    // The button is disabled and relabeled only when a listener exists, so taps
                    // before setListener leave it active.
                    okButton.setText("正在下载中");
                    okButton.setClickable(false);
                    // Passes true only when isForceUpdate is 2. Without a bean, the static flag is used.
                    listener.startDownload(updateBean != null ? updateBean.getIsForceUpdate() == 2 : forceUpdate);
                }
                break;
            case R.id.tv_menu_cancle:
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.tv_menu_complete_ok:
                if (listener != null)
                    listener.onCompleteOk(forceUpdate);
                break;
            case R.id.tv_menu_complete_cancle:
                if (listener != null)
                    listener.onCompleteCancel();
                break;
        }

        // Without a bean, the dialog closes unless the static flag is set. With a bean, it closes
        // only when isForceUpdate is 1, so a value of 2 or any other keeps it open after any
        // button; for example, a forced download tap leaves it showing its downloading label.
        if (updateBean == null) {
            if (!forceUpdate)
                dismiss();
        } else if (updateBean.getIsForceUpdate() == 1) {
            dismiss();
        }
    }
}
