/*
 * Shows one vehicle plate number per row of a recycler list. Each row's plate text is made a
 * child-click target, so taps on it reach the host screen's item-child-click listener and not the
 * plain item-click listener.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PlateNumberBean;

public class PlateNumberAdapter extends BaseQuickAdapter<PlateNumberBean, BaseViewHolder> {

    public PlateNumberAdapter() {
        // Passing null data makes the adapter start empty; rows appear only after data is handed
        // to the base adapter.
        super(R.layout.listitem_string, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, PlateNumberBean item) {
        bindPlateNumber(helper, item);
    }

    protected void bindPlateNumber(BaseViewHolder holder, PlateNumberBean item) {
        holder.setText(R.id.tv_plateNumber, item.getPlateNumber());
        holder.addOnClickListener(R.id.tv_plateNumber);
    }
}
