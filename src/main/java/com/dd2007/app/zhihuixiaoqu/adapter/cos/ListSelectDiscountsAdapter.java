/*
 * Lists coupons on order confirmation as a single-choice radio list. It reuses the delivery-way
 * row layout, so it relies on that layout's tv_distribution and img_select views. One index,
 * selectedPosition, decides which row shows the selected radio image. It starts at 0 and is
 * changed through setSelectedPosition.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

/**
 * 确认订单，选择优惠券
 */

public class ListSelectDiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    /**
     * Starts at 0, so a row is always selected and the first row shows as chosen until the user
     * picks another.
     */
    private int selectedPosition = 0; // 默认选择第一个

    public ListSelectDiscountsAdapter() {
        super(R.layout.listitem_select_send_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        bindDiscount(helper, item);
    }

    protected void bindDiscount(BaseViewHolder helper, PreferentialListBean item) {

        // An entry with empty content is shown as the "don't use a coupon" choice.
        if (TextUtils.isEmpty(item.getPreferentialContent())) {
            helper.setText(R.id.tv_distribution, "不使用优惠券");
        } else {
            helper.setText(R.id.tv_distribution, item.getPreferentialContent());
        }

        ImageView imageView = helper.getView(R.id.img_select);
        if (selectedPosition == helper.getAdapterPosition()) {
            imageView.setImageResource(R.mipmap.radiobtn_selected_green);
        } else {
            imageView.setImageResource(R.mipmap.radiobtn_normal_green);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds the old row first, then stores the new index and rebinds that row, so only two rows
     * redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }
}
