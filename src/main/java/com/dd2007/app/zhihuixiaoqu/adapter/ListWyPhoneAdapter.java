/*
 * Shows each phone number string as it is in its row's keeperPhone text view; the adapter starts
 * with no data, so the caller supplies the list later.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

/**
 * 物业人员电话的Adapter
 * ListWyPhoneAdapter
 */
public class ListWyPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListWyPhoneAdapter() {
        super(R.layout.listitem_wy_phone, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        fillPhone(helper, item);
    }

    protected void fillPhone(BaseViewHolder helper, String phoneNum) {
        helper.setText(R.id.keeperPhone,phoneNum);
    }

}
