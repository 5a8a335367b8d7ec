/*
 * Single-choice list of house members for face collection, where each row shows the house, the
 * member name and a bracketed relationship label from the member-type code. The chosen row is kept
 * as an index, -1 for none. A click moves it and redraws only the newly and previously chosen
 * rows, and each bind checks the box only for the chosen index.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

/**
 * 人脸采集，选择 房屋成员列表
 */

public class ListSelectHomeAndPeopleDanAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    /**
     * Index of the chosen row, or -1 when nothing is chosen; callers read it through
     * getSelectedPosition.
     */
    public int selectedPosition = -1;
    /**
     * Chosen index before the latest click, used only to redraw that row.
     */
    public int previousPosition = -1;

    public ListSelectHomeAndPeopleDanAdapter() {
        super(R.layout.listitem_select_home_and_people_dan, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FaceCollectHomeBean item) {
        final CheckBox checkBox = holder.getView(R.id.cb_selectHome);
        // Captured at bind time and used by both click listeners below.
        final int position = holder.getAdapterPosition();
        String sign = "";
        // every role shows the member-type label
        switch (item.getSign()) {
            case "owner":
            case "ownerMember":
            case "tenant":
            case "tenantMember":
            default:
                sign = memberTypeLabel(Integer.valueOf(item.getMemberType()));
                break;
        }
        holder.setText(R.id.tv_home_name, item.getHouseName() + item.getBuildingName() + item.getUnitName() + item.getPropertyName())
                .setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_user_sign, "（" + sign + "）");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录之前选中的position
                previousPosition = selectedPosition;
                // 更新选中状态
                selectedPosition = position;
                // 更新适配器数据显示
                notifyItemChanged(selectedPosition);
                // 更新之前选中的条目
                if (previousPosition != -1) {
                    // Example: with row 2 chosen, clicking row 5 sets previous to 2 and selected
                    // to 5, so rows 5 and 2 rebind and only row 5 stays checked. On the first
                    // click there is no previous row to redraw.
                    notifyItemChanged(previousPosition);
                }
            }
        });

        // Handled the same way as a row click, so tapping the box chooses the row rather than
        // toggling it. Tapping the box of the chosen row rebinds it as checked again.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录之前选中的position
                previousPosition = selectedPosition;
                // 更新选中状态
                selectedPosition = position;
                // 更新适配器数据显示
                notifyItemChanged(selectedPosition);
                // 更新之前选中的条目
                if (previousPosition != -1) {
                    notifyItemChanged(previousPosition);
                }
            }
        });

        // Every rebind derives the box from selectedPosition, which undoes any state a recycled
        // holder carried over.
        checkBox.setChecked(selectedPosition == position);


    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * Maps two codes to each label; for example, 13 and 26 both give 父母, and any other code gives
     * 其他.
     */
    private String memberTypeLabel(int memberType) {
        switch (memberType) {
            case 11:
            case 24:
                return "夫妻";
            case 12:
            case 25:
                return "亲友";
            case 13:
            case 26:
                return "父母";
            case 14:
            case 27:
                return "同事";
            case 15:
            case 28:
                return "子女";
            default:
                return "其他";
        }
    }
}
