/*
 * Lists door-lock devices and passes the tapped GuardListBean to an OpenDoorView. The current mode
 * decides the callback: showShareGuardInfo for Bluetooth, showGuardInfo for Wi-Fi, or
 * showShareGuardDetail for select. The close icon calls closePage and then dismisses. updateData
 * lets one instance be reused with a new list and mode, because the click handler reads the mode
 * field at tap time.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoorContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ListSmartMyKayNewPopupWindowAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class SelectLockPopup extends PopupWindow {
    /**
     * The view that receives the chosen device or the close request.
     */
    private final OpenDoorContract.OpenDoorView listener;
    private Context context;
    private View popupView;

    /**
     * Read at every row tap; values other than the three OpenDoor types make a tap only dismiss.
     */
    private int mode = 0;

    private ListSmartMyKayNewPopupWindowAdapter adapter;

    public SelectLockPopup(Context context, int mode, List<MyLocksNewBean.GuardListBean> guardBeans, OpenDoorContract.OpenDoorView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;

        setupView(guardBeans);
    }

    private void setupView(List<MyLocksNewBean.GuardListBean> guardBeans) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_houses);
        ImageView iv_dissmiss = popupView.findViewById(R.id.iv_popup_dissmiss);
        TextView title = popupView.findViewById(R.id.tv_title);
        title.setText("您要开哪个设备？");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListSmartMyKayNewPopupWindowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(guardBeans);
        int[] sizes = AndroidUtils.getScreenSize(context);
        setContentView(popupView);
        // Width is 60% of the screen width, so 1080 pixels gives 648; the height wraps the device
        // list.
        setWidth((int) (sizes[0] * 0.6));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so input focus stays with the window beneath it.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come only from the GuardListBean lists given to setupView or updateData,
                // which is what this cast relies on.
                MyLocksNewBean.GuardListBean data = (MyLocksNewBean.GuardListBean) adapter.getData().get(position);
                if (mode == OpenDoor.BLUETOOTH_TYPE) {
                    listener.showShareGuardInfo(data);
                } else if (mode == OpenDoor.WIFI_TYPE) {
                    listener.showGuardInfo(data);
                } else if (mode == OpenDoor.SELECT_TYPE) {
                    listener.showShareGuardDetail(data);
                }

                // Dismisses in every mode, including when no branch matched.
                SelectLockPopup.this.dismiss();
            }
        });
        iv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is told to close before the popup itself is dismissed.
                listener.closePage();
                SelectLockPopup.this.dismiss();
            }
        });
    }

    /**
     * Swaps the rows and the mode for reuse; the new mode takes effect on the next tap, and the
     * size and title stay as set in setupView.
     */
    public void updateData(List<MyLocksNewBean.GuardListBean> guardBeans, int mode) {
        adapter.setNewData(guardBeans);
        this.mode = mode;
    }
}
