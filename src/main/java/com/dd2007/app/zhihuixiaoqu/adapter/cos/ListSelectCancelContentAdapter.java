/*
 * Shows cancel reasons as a single-choice list. One index, selectedPosition, marks the checked
 * row; bind compares each row's adapter position against it to pick the checked or unchecked icon.
 * setSelectedPosition refreshes only the old and the new row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

/**
 * 选择取消订单原因
 */

public class ListSelectCancelContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet, so no row shows as checked at first.
     */
    private int selectedPosition = -1;

    public ListSelectCancelContentAdapter() {
        super(R.layout.listitem_select_cancel_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindContent(helper, item);
    }

    /**
     * Only the two affected rows are rebound. For example, choosing row 4 after row 2 refreshes
     * rows 2 and 4. On the first choice there is no old row, so that refresh is skipped.
     */
    public void setSelectedPosition(int position) {
        // 刷新上次选中项
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    protected void bindContent(BaseViewHolder holder, String item) {

        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setImageResource(R.id.iv_select, R.mipmap.face_detail_checked);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.face_detail_normal);
        }
        holder.setText(R.id.tv_content, item);
    }

}
