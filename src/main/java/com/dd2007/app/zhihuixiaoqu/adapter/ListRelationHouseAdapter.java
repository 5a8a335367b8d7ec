/*
 * Inflates relation_house_item for each string entry; the bind step writes nothing, so every row
 * shows only what the layout itself defines.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

public class ListRelationHouseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindHouse(helper, item);
    }


    public ListRelationHouseAdapter() {
        super(R.layout.relation_house_item);
    }

    protected void bindHouse(BaseViewHolder helper, String item) {

    }

}
