/*
 * Lists the houses to choose from for face collection, one text row per house.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.FaceCollect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.FaceCollectHomeBean;

/**
 *人脸采集，选择房屋列表
 */

public class ListSelectHomeAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    public ListSelectHomeAdapter() {
        super(R.layout.listitem_select_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FaceCollectHomeBean item) {
        // The row text joins the house, building, unit and property names directly, in that order,
        // with no separator.
        holder.setText(R.id.tv_home_name, item.getHouseName() + item.getBuildingName() + item.getUnitName() + item.getPropertyName());
    }

}
