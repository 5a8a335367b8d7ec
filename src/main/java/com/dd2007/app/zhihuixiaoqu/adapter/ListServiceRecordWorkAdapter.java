/*
 * Binds the work steps of one service request, showing content and time and giving the row at
 * adapter position 0 a different icon from all later rows.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ServiceRecordResponse;

public class ListServiceRecordWorkAdapter extends BaseQuickAdapter<ServiceRecordResponse.Data, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordResponse.Data item) {
        bindWorkItem(helper, item);
    }

    public ListServiceRecordWorkAdapter() {
        super(R.layout.listitem_service_record_1, null);
    }

    protected void bindWorkItem(BaseViewHolder helper, ServiceRecordResponse.Data item) {
        helper.setText(R.id.tv_work_content, item.getContant())
                .setText(R.id.tv_work_time, item.getTime());
        // The icon depends on position, not on the item, so the first entry in the supplied order
        // always gets the ic_servicework_having image.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_work, R.mipmap.ic_servicework_having);
        } else {
            helper.setImageResource(R.id.iv_work, R.mipmap.ic_servicework_had);
        }
    }
}
