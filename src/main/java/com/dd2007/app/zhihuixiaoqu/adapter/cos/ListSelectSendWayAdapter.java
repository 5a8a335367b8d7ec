/*
 * Shows delivery choices as a single-choice radio list. Each item is a code string, "1", "2" or
 * "3", that is turned into a short label at bind time. The constructor takes the index that starts
 * out selected. setSelectedPosition moves the selection by refreshing only the old and the new
 * row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

/**
 * 选择配送方式   1-快递 2-到店自提 3-上门自提
 */

public class ListSelectSendWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    /**
     * The position passed in is the row shown as selected when the list first appears.
     */
    public ListSelectSendWayAdapter(int position) {
        super(R.layout.listitem_select_send_way, null);
        selectedPosition = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        bindSendWay(helper, item);
    }

    protected void bindSendWay(BaseViewHolder helper, String item) {

        Context context = helper.itemView.getContext();

        // 1-快递 2-到店自提 3-上门自提
        String name = "";
        // Any code other than "1", "2" or "3" gets an empty label.
        switch (item) {
            case "1":
                name = "快递";
                break;
            case "2":
                name = "到店";
                break;
            case "3":
                name = "上门";
                break;
        }

        helper.setText(R.id.tv_distribution, name);

        ImageView imageView = helper.getView(R.id.img_select);
        // Matches on adapter position, so the index must refer to this list's current order.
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
     * The old index is refreshed before it is overwritten, so its radio image returns to normal.
     */
    public void setSelectedPosition(int selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }
}
