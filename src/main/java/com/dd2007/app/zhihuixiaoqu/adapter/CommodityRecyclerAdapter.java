/*
 * Lists buildings as single centred text rows and highlights at most one chosen row. A parallel
 * list of booleans, one per item, records which row is chosen. setNewData rebuilds that list with
 * every entry false whenever the data is replaced, selectItem sets one entry true and rebinds
 * every row, and bindBuildingItem reads the flag by position to pick colours. Data must arrive
 * through setNewData so that the flag list has an entry for each row before binding.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.BuildingBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityRecyclerAdapter extends BaseQuickAdapter<BuildingBean.DataBean, BaseViewHolder> {

    private Context context;


    /**
     * Flags are indexed like the adapter data, and index i true means row i is highlighted.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    /**
     * @param context
     */
    public CommodityRecyclerAdapter(Context context) {
        // The adapter starts with null data, so nothing is bound until setNewData fills both the
        // data and checkedStates.
        super(R.layout.single_txt_center_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuildingBean.DataBean buildingBean) {
        bindBuildingItem(baseViewHolder, buildingBean);
    }

    /**
     * 绑定楼栋
     *
     * @param baseViewHolder
     * @param buildingBean
     */
    protected void bindBuildingItem(BaseViewHolder baseViewHolder, BuildingBean.DataBean buildingBean) {
        baseViewHolder.setText(R.id.tv_content, buildingBean.getName());
        // Black text on white is set first on every bind, because a recycled holder may still
        // carry another row's highlight colours.
        baseViewHolder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.black));
        baseViewHolder.setBackgroundColor(R.id.tv_content, ContextCompat.getColor(context, R.color.white));
        // The layout position is used to index checkedStates, so it has to line up with the data
        // index.
        int position = baseViewHolder.getLayoutPosition();
        if (checkedStates.get(position)) {
            baseViewHolder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.white));
            baseViewHolder.setBackgroundColor(R.id.tv_content, ContextCompat.getColor(context, R.color.themeGreen));
            baseViewHolder.itemView.setBackgroundColor(Color.GREEN);
        }
    }

    @Override
    public void setNewData(@Nullable List<BuildingBean.DataBean> data) {
        // The superclass replaces the data before the flags are rebuilt, and a null list leaves
        // checkedStates empty.
        super.setNewData(data);
        checkedStates.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    public void selectItem(int position) {
        // The loop runs over the current data size, so a position outside 0..size-1 clears every
        // flag. For example, selectItem(2) on four buildings gives false, false, true, false.
        for (int i = 0; i < getData().size(); i++) {
            if (position == i)
                checkedStates.set(i, true);
            else
                checkedStates.set(i, false);
        }
        // A full refresh rebinds every row, which removes the old highlight and shows the new one.
        notifyDataSetChanged();
    }
}
