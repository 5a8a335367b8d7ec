/*
 * Shows a list of PreferentialListBean entries in one of two modes fixed at construction. Claim
 * mode, the default, lists coupons with DiscountsAdapter and forwards each coupon click straight
 * to the listener. Selection mode uses ListSelectDiscountsAdapter, marks a starting position, lets
 * taps move that mark, and reports the marked entry when tv_noUse is tapped. Each constructor
 * stores the list and mode before calling initView, because initView reads them to choose the
 * adapter and fill it. The close icon dismisses in both modes, and neither mode dismisses after
 * reporting.
 */
package com.dd2007.app.zhihuixiaoqu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.adapter.DiscountsAdapter;
import com.dd2007.app.zhihuixiaoqu.adapter.cos.ListSelectDiscountsAdapter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

//选择优惠弹窗
public class DiscountPopup extends BasePopupWindow {
    private OnDiscountSelectListener listener;
    /**
     * Defaults to true, so the two-argument constructor always opens claim mode.
     */
    boolean claimMode = true;//领取优惠卡
    private List<PreferentialListBean> discounts;
    /**
     * Used only in selection mode; it stays 0 unless the four-argument constructor sets it, so the
     * first entry is marked at the start.
     */
    int selectedPosition ;//选中的优惠卡

    public DiscountPopup(Context context, List<PreferentialListBean> discounts) {
        super(context);
        this.discounts = discounts;
        initView();
    }

    public DiscountPopup(Context context, List<PreferentialListBean> discounts, boolean claimMode) {
        super(context);
        this.discounts = discounts;
        this.claimMode = claimMode;
        initView();
    }

    public DiscountPopup(Context context, List<PreferentialListBean> discounts, boolean claimMode, int selectedPosition) {
        super(context);
        this.discounts = discounts;
        this.claimMode = claimMode;
        // Must be assigned before initView, which passes it to the adapter as the starting mark.
        this.selectedPosition = selectedPosition;
        initView();
    }

    public void setListener(OnDiscountSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.inflateLayout(R.layout.layout_popup_discount);
        ImageView closeImage = contentView.findViewById(R.id.closeImage);
        TextView noUseButton = contentView.findViewById(R.id.tv_noUse);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = contentView.findViewById(R.id.discounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The title, the visibility of tv_noUse and the adapter type all follow this one flag;
        // tv_noUse is hidden in claim mode.
        if (claimMode){
            titleView.setText("领取优惠券");
            noUseButton.setVisibility(View.GONE);
            DiscountsAdapter adapter = new DiscountsAdapter(true);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(discounts);
            adapter.setOnCouponClickListener(new DiscountsAdapter.OnCouponClickListener() {
                @Override
                public void onCouponClick(PreferentialListBean couponBean) {
                    // A null coupon or a missing listener is ignored, and the popup stays open
                    // after a claim so more coupons can be clicked.
                    if (couponBean != null && listener != null) {
                        listener.onSelect(couponBean);
                    }
                }
            });
        }else{
            titleView.setText("优惠信息");
            noUseButton.setVisibility(View.VISIBLE);
            ListSelectDiscountsAdapter adapter = new ListSelectDiscountsAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(discounts);
            // Applies the starting mark before any tap, so tv_noUse reports it even if the user
            // taps nothing.
            adapter.setSelectedPosition(selectedPosition);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // A tap only moves the mark; nothing reaches the listener until tv_noUse is
                    // tapped.
                    adapter.setSelectedPosition(position);
                }
            });
            noUseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reads the mark from the adapter rather than a field, so it reflects the
                        // latest tap or else the constructor's starting position.
                        int selected = adapter.getSelectedPosition();
                        PreferentialListBean dataBean = adapter.getData().get(selected);
                        // An entry whose id is null or empty reaches the listener as null; any
                        // other entry is passed as the bean itself.
                        if (TextUtils.isEmpty(dataBean.getId())) {
                            listener.onSelect(null);
                        } else{
                            listener.onSelect(dataBean);
                        }
                    }
                }
            });
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnDiscountSelectListener {
        void onSelect(PreferentialListBean couponBean);
    }
}
