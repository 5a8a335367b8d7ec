/*
 * Shows intercom devices in a popup and passes the tapped TalkBackDeviceBean to a TalkBackView via
 * onDeviceSelected. setWindowAlpha can dim the hosting Activity's window. The overridden dismiss
 * resets that alpha to 1.0 before closing, so every path that goes through dismiss restores the
 * window. This includes the row tap and the close icon.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback.TalkBackContract;
import com.dd2007.app.zhihuixiaoqu.adapter.smart.talkback.ListSmartDuoduKeyPopupWindowAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

public class TalkbackDevicePopup extends PopupWindow {
    /**
     * The view that receives the chosen device; the close icon does not notify it.
     */
    private final TalkBackContract.TalkBackView listener;
    private Context context;
    private View popupView;
    private boolean selected = false;

    private ListSmartDuoduKeyPopupWindowAdapter adapter;

    public TalkbackDevicePopup(Context context, List<TalkBackDeviceBean> deviceBeans, TalkBackContract.TalkBackView listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setupView(deviceBeans);
    }

    private void setupView(List<TalkBackDeviceBean> deviceBeans) {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_smart_duodu_keys, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_houses);
        ImageView iv_dissmiss = popupView.findViewById(R.id.iv_popup_dissmiss);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListSmartDuoduKeyPopupWindowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(deviceBeans);
        //窗口宽度为屏幕宽度的0.6
        int[] sizes = AndroidUtils.getScreenSize(context);
        setContentView(popupView);
        // Width is 60% of the screen width, so 1080 pixels gives 648; the height wraps the device
        // list.
        setWidth((int) (sizes[0] * 0.6));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Clipping is disabled, so the window may be placed partly past the screen edges instead
        // of being pushed inside them.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popmenu_animation);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalkBackDeviceBean data = (TalkBackDeviceBean) adapter.getData().get(position);
                // The callback runs while the popup is still showing; dismiss then follows and
                // restores the window alpha.
                listener.onDeviceSelected(data);
                TalkbackDevicePopup.this.dismiss();
            }
        });
        iv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the lock and floor popups, the close icon only dismisses and calls no
                // listener method.
                TalkbackDevicePopup.this.dismiss();
            }
        });
    }

    /**
     * Overridden so that the alpha reset runs before PopupWindow's own teardown; repeated calls
     * just write 1.0 again.
     */
    @Override
    public void dismiss() {
        //dismiss时恢复activity的透明度
        setWindowAlpha(1.0f);
        super.dismiss();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Non-Activity contexts are ignored, so no window is dimmed or restored for them. A value
        // of 0.5 makes the Activity window half transparent.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = bgAlpha; //0.0-1.0
            // The change takes effect only once the modified attributes are written back with
            // setAttributes.
            activity.getWindow().setAttributes(params);
        }
    }
}
