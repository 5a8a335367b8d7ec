/*
 * Shows a list of menu entries in a dialog and reports the tapped entry to a listener. newInstance
 * stores the menu bean and an int type in the arguments. onCreateView reads them back and fills a
 * RecyclerView with the bean's list. Each tap passes the type, with the entry's content and tag,
 * to the listener before the dialog closes. onAttach must run before onStart, since the width is
 * computed from the attached activity's display.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.MenuDialogAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.MenuDialogBean;

import java.util.List;

/**
 * 菜单的弹窗
 */
public class MenuDialogFragment extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    private MenuDialogAdapter adapter;
    private View rootView;
    private Activity mActivity;
    private OnMenuSelectListener mListener;
    private MenuDialogBean menuDialogBean;
    private int type;

    public MenuDialogFragment() {

    }

    /**
     * The menu and type travel in the arguments bundle, so a fragment the system recreates gets
     * them back; the listener is only a field, so it must be set again with setListener.
     */
    public static DialogFragment newInstance(int type, MenuDialogBean dialogBean) {
        MenuDialogFragment fragment = new MenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", dialogBean);
        args.putInt("keyId", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void setListener(OnMenuSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;//获取屏幕宽度
            if (dialog.getWindow() != null) {
                // Sizes the dialog to 87% of the screen width with height wrapping its content;
                // for example, a 1080 px wide screen gives (int)(1080 * 0.87) = 939 px.
                dialog.getWindow().setLayout((int) (width * 0.87), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("wwwwwwwwww", position + "");
        if (mListener != null) {
            // The adapter's data is the list set in setupRecyclerView, so position indexes the
            // same MenuDialogBeanData items; the dialog is dismissed whether or not a listener is
            // set.
            List<MenuDialogBean.MenuDialogBeanData> list = adapter.getData();
            mListener.onMenuItemSelected(type,
                    list.get(position).getContent(), list.get(position).getTag());
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.menu_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_menu_dialog);
        final Bundle args = getArguments();
        assert args != null;
        menuDialogBean = (MenuDialogBean) args.getSerializable("data");
        // A missing keyId makes type -1, which is later passed to the listener unchanged.
        type = args.getInt("keyId", -1);
        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new MenuDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // menuDialogBean must be non-null here; it comes from the data argument written by
        // newInstance.
        adapter.setNewData(menuDialogBean.getList());
    }

    public interface OnMenuSelectListener {
        void onMenuItemSelected(int type, String content, String tag);
    }
}
