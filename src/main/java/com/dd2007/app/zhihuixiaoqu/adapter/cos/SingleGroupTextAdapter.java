/*
 * Shows a list of group names as single-line text rows and highlights one selected row. A Boolean
 * list that parallels the data holds the selection. setNewData rebuilds it, selectPosition
 * rewrites it and redraws, and each bind reads it by row position to choose the selected or
 * unselected colour pair. The style value picks between two colour schemes and is read at bind
 * time, so setStyle only shows on rows bound afterwards. setNewData must run before rows bind,
 * because binding indexes the selection list.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.ArrayList;
import java.util.List;

public class SingleGroupTextAdapter extends BaseQuickAdapter<CosMainItemsGroupResponse.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * When true, setNewData marks the first row as selected; the constructor taking a layout id
     * leaves it at this default.
     */
    private boolean selectFirst = true;
    /**
     * Colour scheme: 0 and 1 pick the matching cases in the two colour methods, and any other
     * value keeps their defaults.
     */
    private int style;
    /**
     * Holds one entry per data item, true for the selected row, so index i matches data index i;
     * it is rebuilt only in setNewData.
     */
    private List<Boolean> selectionStates = new ArrayList<>();

    public SingleGroupTextAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public SingleGroupTextAdapter(Context context,boolean catSelectFirst) {
        super(R.layout.single_txt_center_list_5, null);
        this.context = context;
        this.selectFirst = catSelectFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosMainItemsGroupResponse.DataBean item) {
        bindItem(helper, item);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    protected void bindItem(BaseViewHolder holder, CosMainItemsGroupResponse.DataBean item) {

        holder.setText(R.id.tv_content, item.getGroupName());
        // The layout position indexes selectionStates, so the list must hold at least as many
        // entries as there are rows.
        int adapterPosition = holder.getLayoutPosition();

        if (selectionStates.get(adapterPosition)) {
            bindSelectedColors(holder);
        } else {
            bindUnselectedColors(holder);
        }

    }

    @Override
    public void setNewData(@Nullable List<CosMainItemsGroupResponse.DataBean> data) {
        selectionStates.clear();
        if (data != null && !data.isEmpty()) {
            // Example: three items with selectFirst true give [true, false, false], and with it
            // false all three are false. Null or empty data leaves the list empty.
            for (int i = 0; i < data.size(); i++) {
                if (selectFirst) {
                    if (i == 0) {
                        selectionStates.add(true);
                    } else {
                        selectionStates.add(false);
                    }
                } else {
                    selectionStates.add(false);
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Sets only the given index true and all others false; for example, selectPosition(2) on three
     * items gives [false, false, true]. An index outside the data clears every row. The whole list
     * is redrawn because the previously selected row is not tracked.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < this.getData().size(); i++) {
            if (position == i) {
                selectionStates.set(i, true);
            } else {
                selectionStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    private void bindSelectedColors(BaseViewHolder holder) {
        //默认
        int selectedTextColor = ContextCompat.getColor(context, R.color.themeGreen);
        int selectedBackgroundColor = ContextCompat.getColor(context, R.color.white);

        // Style 0 inverts to white text on a themeGreen background, and style 1 gives the same
        // pair as the defaults above.
        switch (style) {
            case 0:
                selectedTextColor = ContextCompat.getColor(context, R.color.white);
                selectedBackgroundColor = ContextCompat.getColor(context, R.color.themeGreen);
                break;
            case 1:
                selectedTextColor = ContextCompat.getColor(context, R.color.themeGreen);
                selectedBackgroundColor = ContextCompat.getColor(context, R.color.white);
                break;

        }
        applyColors(holder, selectedTextColor, selectedBackgroundColor);
    }

    private void bindUnselectedColors(BaseViewHolder holder) {
        //默认
        int unselectedTextColor = ContextCompat.getColor(context, R.color.black);
        int unselectedBackgroundColor = ContextCompat.getColor(context, R.color.white);

        // Unselected rows always get black text; only style 1 swaps the white background for a
        // separate unselected-category colour.
        switch (style) {
            case 0:
                unselectedTextColor = ContextCompat.getColor(context, R.color.black);
                unselectedBackgroundColor = ContextCompat.getColor(context, R.color.white);
                break;
            case 1:
                unselectedTextColor = ContextCompat.getColor(context, R.color.black);
                unselectedBackgroundColor = ContextCompat.getColor(context, R.color.color_top_category_unselect_bg);
                break;

        }

        applyColors(holder, unselectedTextColor, unselectedBackgroundColor);
    }

    private void applyColors(BaseViewHolder holder, int textColor, int backgroundColor) {
        holder.setTextColor(R.id.tv_content, textColor);
        // The background is set on the whole row view, not just on the text view.
        holder.itemView.setBackgroundColor(backgroundColor);
    }
}
