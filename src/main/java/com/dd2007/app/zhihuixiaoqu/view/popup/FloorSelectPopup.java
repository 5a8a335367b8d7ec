/*
 * Lets the user pick a floor from a list in a popup and passes the chosen floor text to a
 * MyKeysView. The constructor stores the context and listener and then builds everything in
 * initView. initView inflates the layout, fills a vertical RecyclerView with the floor strings and
 * sizes the window. It then wires a row tap to report the floor and close, and the close icon to
 * only close. A picked floor always reaches the listener before the popup is dismissed.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys.ListSelectFloorsAdapter;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class FloorSelectPopup extends PopupWindow {

    private Context context;
    private View popupView;

    private ListSelectFloorsAdapter floorAdapter;
    private int selectedFloor = 0;
    /**
     * The listener is final and required, because the item click handler calls it without a null
     * check.
     */
    private final MyKeysContract.MyKeysView listener;

    public FloorSelectPopup(Context context, int selectFloor, List<String> floorsList, MyKeysContract.MyKeysView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.selectedFloor = selectFloor;
        initView(floorsList);
    }
    /**
     * Called once from the constructor; the adapter gets the same list it displays, so adapter
     * positions map straight to floorsList entries.
     */
    private void initView(List<String> floorsList) {
        popupView = LayoutInflater.from(this.context).inflate(R.layout.popup_smart_duodu_keys,null);
        RecyclerView rvShowFloors =(RecyclerView) popupView.findViewById(R.id.rv_popup_houses);
        ImageView ivClose =(ImageView) popupView.findViewById(R.id.iv_popup_dissmiss);
        TextView tvTitle =(TextView) popupView.findViewById(R.id.tv_title);
        tvTitle.setText("您要去几楼？");
        rvShowFloors.setLayoutManager(new LinearLayoutManager(context));
        floorAdapter = new ListSelectFloorsAdapter();
        rvShowFloors.setAdapter(floorAdapter);
        floorAdapter.setNewData(floorsList);
        int[] screenSize = AndroidUtils.getScreenSize(context);
        // 设置content view
        setContentView(popupView);
        // 设置宽度

        setWidth((int) (screenSize[0] * 0.6));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Not focusable, so the popup does not take key focus; a floor pick or the close icon are
        // the ways this code closes it.
        setFocusable(false);

        // The transparent drawable lets the layout's own background show through instead of the
        // default popup frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置动画
        setAnimationStyle(R.style.popmenu_animation);
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data holds the floor strings given to setNewData, so the cast to
                // String matches what was put in.
                String floor = (String) adapter.getData().get(position);
                listener.showMessage(floor);
                dismiss();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
