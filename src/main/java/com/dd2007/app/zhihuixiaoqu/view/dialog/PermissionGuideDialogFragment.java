/*
 * Shows a grid of the permissions the app is about to request, each as an icon and a label, with
 * one button to continue. newInstance stores the permission keys in the arguments. onCreateView
 * reads them, hides the dialog title and inflates the layout. It then builds one bean per key
 * through getIconRes and getPermissionLabel for the grid adapter. onStart widens the window to 90%
 * of the screen width, and the button forwards to a listener registered with setListener.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.PermissionAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.GuidePermsBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionGuideDialogFragment extends DialogFragment implements View.OnClickListener {

    private String[] perms;
    private TextView nextButton;
    private GridView gridView;
    private Activity activity;
    private NextClickListener listener;
    private PermissionAdapter adapter;
    private List<GuidePermsBean> permissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity for this cast. It supplies the display metrics in
        // onStart and the adapter's context.
        activity = (Activity) context;
    }

    public static PermissionGuideDialogFragment newInstance(String... perms) {
        PermissionGuideDialogFragment fragment = new PermissionGuideDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("perms", perms);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after the dialog exists, so the size set here takes effect. For example, a 1080-pixel
     * display gives a 972-pixel-wide window whose height wraps the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        assert bundle != null;

        perms = bundle.getStringArray("perms");

        // Called before the inflated view becomes the dialog's content, because a window feature
        // must be requested before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.guideperms, container, false);
        gridView = (GridView) view.findViewById(R.id.gridView);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);

        setupPermissions(perms);

        return view;
    }

    private void setupPermissions(String[] perms) {
        // The list is reused across calls and cleared first, so a second call replaces the entries
        // instead of adding to them.
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        permissions.clear();
        for (int i = 0; i < perms.length; i++) {
            GuidePermsBean permissionIconBean = new GuidePermsBean(getIconRes(perms[i]), getPermissionLabel(perms[i]));
            permissions.add(permissionIconBean);
        }

        // At most three columns. Five keys give three columns in two rows, two keys give two
        // columns, and no keys give an empty list with zero columns.
        int numColumn = perms.length > 3 ? 3 : perms.length;
        gridView.setNumColumns(numColumn);
        adapter = new PermissionAdapter(permissions, activity);
        gridView.setAdapter(adapter);
    }

    public void setListener(NextClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the listener. The fragment does not dismiss itself, so closing it is up to the
     * caller.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onNextClick();
        }
    }

    private int getIconRes(String perm) {
        int resId;
        if (perm.equals("perms_lbs")) {
            resId = R.mipmap.perms_lbs;
        } else if (perm.equals("perms_store")) {
            resId = R.mipmap.perms_storage;
        } else if (perm.equals("perms_audio")) {
            resId = R.mipmap.ic_perms_audio;
        } else if (perm.equals("perms_bluetooth")) {
            resId = R.mipmap.ic_perms_bluetooth;
        } else if (perm.equals("perms_camera")) {
            resId = R.mipmap.ic_perms_camera;
        } else if (perm.equals("perms_IMEI")) {
            resId = R.mipmap.perms_lbs;
        } else {
            resId = R.mipmap.icon_dd;
        }
        return resId;
    }

    private String getPermissionLabel(String perm) {
        String permissionLabel;
        if (perm.equals("perms_lbs")) {
            permissionLabel = "地理位置";
        } else if (perm.equals("perms_store")) {
            permissionLabel = "存储空间";
        } else if (perm.equals("perms_audio")) {
            permissionLabel = "录入";
        } else if (perm.equals("perms_bluetooth")) {
            permissionLabel = "蓝牙";
        } else if (perm.equals("perms_camera")) {
            permissionLabel = "拍照";
        } else if (perm.equals("perms_IMEI")) {
            permissionLabel = "手机信息";
        } else {
            permissionLabel = "获取错误";
        }
        return permissionLabel;
    }

    public interface NextClickListener {
        void onNextClick();
    }

}
