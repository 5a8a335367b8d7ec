/*
 * Lists intercom rooms in a popup for a QueryRecordView. A row tap stores that row's index in
 * SpHelper as the selected room and passes the TalkbackRoomBean to onRoomSelected. It then rebinds
 * the rows and dismisses the popup. The popup has no close icon.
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
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordContract;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback.ListSmartDuoduHomePopupWindowAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

import java.util.List;

public class TalkbackRoomPopup extends PopupWindow {
    /**
     * The view that receives the chosen room.
     */
    private final QueryRecordContract.QueryRecordView listener;
    private Context context;
    private View popupView;
    private boolean selected = false;

    private ListSmartDuoduHomePopupWindowAdapter adapter;

    public TalkbackRoomPopup(Context context, List<TalkbackRoomBean> roomBeans, QueryRecordContract.QueryRecordView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setupView(roomBeans);
    }

    private void setupView(List<TalkbackRoomBean> roomBeans) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_smart_duodu_houses, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_houses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListSmartDuoduHomePopupWindowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(roomBeans);
        //窗口宽度为屏幕宽度的0.8
        int[] sizes = AndroidUtils.getScreenSize(context);
        setContentView(popupView);
        // Width is 80% of the screen width, so 1080 pixels gives 864; the height wraps the room
        // list.
        setWidth((int) (sizes[0] * 0.8));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalkbackRoomBean roomBean = (TalkbackRoomBean) adapter.getData().get(position);
                // What gets stored is the list position as a string, not a room id. Tapping the
                // third row stores "2", and the stored value matches a room only while the list
                // keeps the same order.
                SpHelper.setSelectDuoduHomeId(position + "");
                listener.onRoomSelected(roomBean);
                // Rebinds every row after the new index is written, then closes the popup.
                TalkbackRoomPopup.this.adapter.notifyDataSetChanged();
                TalkbackRoomPopup.this.dismiss();
            }
        });
    }
}
