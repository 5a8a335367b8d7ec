/*
 * Asks which floor to go to and forwards the tapped floor string to an OpenDoorView. The mode
 * fixed at construction decides the callback: BLUETOOTH_TYPE calls showWarning and WIFI_TYPE calls
 * showErrorMessage. The close icon calls closePage on the view instead. Both paths then dismiss
 * the popup. No method changes the mode after construction.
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
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ListSelectFloorsAdapter;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class SelectFloorPopup extends PopupWindow {
    /**
     * The view that receives the floor choice or the close request.
     */
    private final OpenDoorContract.OpenDoorView listener;
    private Context context;
    private View popupView;

    /**
     * Only OpenDoor.BLUETOOTH_TYPE and OpenDoor.WIFI_TYPE lead to a callback; any other value
     * makes a row tap just dismiss.
     */
    private int mode = 0;

    private ListSelectFloorsAdapter adapter;

    public SelectFloorPopup(Context context, int mode, List<String> floors, OpenDoorContract.OpenDoorView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        setupView(floors);
    }

    private void setupView(List<String> floors) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_houses);
        ImageView iv_dissmiss = popupView.findViewById(R.id.iv_popup_dissmiss);
        TextView title = popupView.findViewById(R.id.tv_title);
        title.setText("您要去几楼？");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListSelectFloorsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(floors);
        int[] sizes = AndroidUtils.getScreenSize(context);
        setContentView(popupView);
        // Width is 60% of the screen width, so 1080 pixels gives 648; the height wraps the floor
        // list.
        setWidth((int) (sizes[0] * 0.6));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take input focus from the window beneath it.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows hold the floor strings exactly as passed to the constructor.
                String floor = (String) adapter.getData().get(position);
                // The same floor string goes to a different OpenDoorView method depending on mode;
                // if neither branch matches, no callback runs.
                if (mode == OpenDoor.BLUETOOTH_TYPE) {
                    listener.showWarning(floor);
                } else if (mode == OpenDoor.WIFI_TYPE) {
                    listener.showErrorMessage(floor);
                }
                SelectFloorPopup.this.dismiss();
            }
        });
        iv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closePage is called before dismiss, so the view is told to close even though the
                // popup is still showing.
                listener.closePage();
                SelectFloorPopup.this.dismiss();
            }
        });
    }
}
