/*
 * Shows a list of coupons in a popup sized to 80% of the display width and 50% of its height. The
 * caller supplies the list, and the popup only displays it through ListFeePayCouponAdapter.
 * Tapping rl_home or any row dismisses the popup. The row click does not use the position and
 * reports no choice.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.ListFeePayCouponAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CouponWYResponse;

import java.util.List;

/**
 * Read-only coupon list popup; every interaction it handles ends in dismiss.
 */
public class CouponPopup extends PopupWindow {
    private View popupView;

    public CouponPopup(Context context, List<CouponWYResponse.DataBean> toList) {
        super(context);
        setupView(context, toList);
    }

    private void setupView(Context context, List<CouponWYResponse.DataBean> toList) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.popup_wyfee_pay_coupon, null);
        RelativeLayout rl_home = popupView.findViewById(R.id.rl_home);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListFeePayCouponAdapter adapter = new ListFeePayCouponAdapter();
        recyclerView.setAdapter(adapter);
        // The list is handed straight to the adapter, so the rows show exactly what the caller
        // passed in, in the same order.
        adapter.setNewData(toList);

        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        setContentView(popupView);
        setWidth((int) (display.getWidth() * 0.8));
        // Height is fixed at half the display, unlike the wrap-content popups elsewhere, so a long
        // list scrolls inside the RecyclerView. On a 1080×1920 display the popup is 864×960.
        setHeight((int) (display.getHeight() * 0.5));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Taps on rl_home close the popup in the same way a row tap does.
        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponPopup.this.dismiss();
            }
        });

        // A row tap only dismisses; the position and the tapped coupon are not passed anywhere.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponPopup.this.dismiss();
            }
        });
    }
}
