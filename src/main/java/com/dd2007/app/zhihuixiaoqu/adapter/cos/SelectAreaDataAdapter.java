/*
 * Binds each area row by writing the area's name into tv_area_name.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;

public class SelectAreaDataAdapter extends BaseQuickAdapter<AreaDataBean, BaseViewHolder> {

    public SelectAreaDataAdapter() {
        super(R.layout.listitem_select_area_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean item) {
        // The item's area name is the only field the row shows.
        bindArea(helper, item);
    }

    /**
     * 区域
     */
    protected void bindArea(BaseViewHolder helper, AreaDataBean item) {

        helper.setText(R.id.tv_area_name, item.getAreaName()); // 区域名称

    }
}
