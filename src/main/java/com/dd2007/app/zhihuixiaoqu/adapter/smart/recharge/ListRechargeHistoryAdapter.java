/*
 * A RecyclerView adapter that shows one recharge history record per row. convert passes each
 * DataBean to bindRechargeItem, which fills in the device name, time, total money and a validity
 * range built from the start and end times.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class ListRechargeHistoryAdapter extends BaseQuickAdapter<RechargeHistoryResponse.DataBean, BaseViewHolder> {


    public ListRechargeHistoryAdapter() {
        super(R.layout.listitem_recharge_history_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryResponse.DataBean item) {
        bindRechargeItem(helper, item);
    }

    protected void bindRechargeItem(BaseViewHolder helper, RechargeHistoryResponse.DataBean item) {
        // The range text is built as start + " 至 " + end. If either getter returns null, that side
        // reads "null" in the row, because the two values are joined by concatenation.
        helper.setText(R.id.tv_device_name, item.getDeviceName())
                .setText(R.id.tv_time, item.getTimeX())
                .setText(R.id.tv_totalmoney, item.getTotalmoney())
                .setText(R.id.tv_time_scope, item.getStartTime() + " 至 " + item.getEndTime());

    }

}
