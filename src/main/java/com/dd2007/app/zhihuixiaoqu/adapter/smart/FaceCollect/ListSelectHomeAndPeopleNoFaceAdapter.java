/*
 * Multi-select list of houses for face collection, where each row shows only the house name and a
 * checkbox. The checked states live in a Boolean list indexed by adapter position. Row and
 * checkbox clicks both toggle the entry and the box, and each bind restores the box from the list.
 * setCheckedStates replaces the list and redraws all rows.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

/**
 * 人脸采集，选择 房屋成员列表
 */

public class ListSelectHomeAndPeopleNoFaceAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    /**
     * Needs one entry per item. The caller's list object is used directly, so toggles show up
     * there.
     */
    public List<Boolean> checkedStates;

    public ListSelectHomeAndPeopleNoFaceAdapter(List checkedStates) {
        super(R.layout.listitem_select_home_and_people_noface, null);
        this.checkedStates = checkedStates;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, FaceCollectHomeBean item) {
        final CheckBox checkBox = holder.getView(R.id.cb_selectHome);

        holder.setText(R.id.tv_home_name, item.getHouseName() + item.getBuildingName() + item.getUnitName() + item.getPropertyName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows the row's current index; true
                // becomes false and the reverse.
                if (checkedStates.get(holder.getAdapterPosition())) {
                    checkBox.setChecked(false);
                    checkedStates.set(holder.getAdapterPosition(), false);
                } else {
                    checkBox.setChecked(true);
                    checkedStates.set(holder.getAdapterPosition(), true);
                }
            }
        });

        // Gives the box the same toggle as the row, keeping the list and the box in step whichever
        // one is tapped.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedStates.get(holder.getAdapterPosition())) {
                    checkBox.setChecked(false);
                    checkedStates.set(holder.getAdapterPosition(), false);
                } else {
                    checkBox.setChecked(true);
                    checkedStates.set(holder.getAdapterPosition(), true);
                }
            }
        });

        // Resets a recycled holder to this row's stored state.
        checkBox.setChecked(checkedStates.get(holder.getAdapterPosition()));

    }

    public void setCheckedStates(List<Boolean> checkedStates) {
        this.checkedStates = checkedStates;
        this.notifyDataSetChanged();
    }
}
