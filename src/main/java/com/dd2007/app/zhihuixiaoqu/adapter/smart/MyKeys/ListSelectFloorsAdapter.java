/*
 * Lists floors as text rows, turning each String item N into 第N层, so item "5" shows 第5层 ("floor
 * 5"). Data starts as null and is supplied later with setNewData.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

public class ListSelectFloorsAdapter extends BaseQuickAdapter {

    public ListSelectFloorsAdapter() {
        super(R.layout.listitem_string_36, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFloor(helper, (String) item);
    }

    protected void bindFloor(final BaseViewHolder helper, String item) {
        helper
                .setText(R.id.tv_plateNumber, "第" + item + "层");

    }
}
