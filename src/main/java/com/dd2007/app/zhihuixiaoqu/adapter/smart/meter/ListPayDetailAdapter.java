/*
 * Lists the cycles inside one recharge record, each showing its start-to-end time span and the
 * true money in yuan. The items are the CyclesBean entries nested under a DataListBean, so the
 * caller supplies a single record's cycle list.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class ListPayDetailAdapter extends BaseQuickAdapter<MeterRechargeRecordResponse.DataBean.DataListBean.CyclesBean, BaseViewHolder> {

    public ListPayDetailAdapter() {
        super(R.layout.listitem_meter_pay_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterRechargeRecordResponse.DataBean.DataListBean.CyclesBean item) {
        bindPayDetail(helper, item);
    }

    protected void bindPayDetail(BaseViewHolder holder, MeterRechargeRecordResponse.DataBean.DataListBean.CyclesBean item) {
        holder.setText(R.id.tv_water_timesection, item.getStartTime() + "至" + item.getEndTime()).setText(R.id.tv_water_money, item.getTrueMoney() + "元");
    }
}
