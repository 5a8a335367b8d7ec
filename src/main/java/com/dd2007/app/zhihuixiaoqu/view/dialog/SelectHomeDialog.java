/*
 * Shows a centred list of homes and reports the one the user taps. The Builder takes the list and
 * an optional ItemSelectListener. create() shows the list in a vertical RecyclerView through its
 * adapter, and a row tap passes that row's HomeBean to the listener and then closes the dialog.
 * The close button dismisses without a selection. The context must be an Activity, since create()
 * casts it to read the screen width.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.SelectTenantWhileAddMemberAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.HomeBean;

import java.util.List;

/**
 * 选择房屋弹框
 */

public class SelectHomeDialog extends Dialog {
    public SelectHomeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface ItemSelectListener {
        /**
         * Receives the bean at the tapped position; it is not called when the dialog is closed
         * with the close button.
         */
        void onSelect(HomeBean home);
    }

    public static class Builder {
        private Context context;

        private ItemSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Read only once, in create(), so setData must be called before create() for the list to
         * appear.
         */
        private List<HomeBean> homeList;

        public Builder setData(List<HomeBean> homeList) {
            this.homeList = homeList;
            return this;
        }


        public Builder setListener(ItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SelectHomeDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SelectHomeDialog dialog = new SelectHomeDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_list, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView dialogContent = (RecyclerView) layout.findViewById(R.id.dialogContent);
            LinearLayout close = (LinearLayout) layout.findViewById(R.id.close);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialogContent.setLayoutManager(new LinearLayoutManager(context));
            SelectTenantWhileAddMemberAdapter listAdapter = new SelectTenantWhileAddMemberAdapter();
            dialogContent.setAdapter(listAdapter);
            // Item clicks below read back from the adapter's data by position, so a tap on the
            // third row yields the bean at index 2.
            listAdapter.setNewData(homeList);

            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no listener, a tap still closes the dialog and the choice is dropped.
                    if (listener != null) {
                        listener.onSelect((HomeBean) adapter.getData().get(position));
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
            // On a 720-pixel-wide display the width set above comes to 576 pixels.
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }
}
