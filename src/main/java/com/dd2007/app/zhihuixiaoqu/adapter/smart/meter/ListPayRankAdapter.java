/*
 * Lists recharge records one per row: the meter number after a "编号：" label, the creation time, and
 * the amount after a literal plus sign. Each record's nested cycles use a separate type, which
 * ListPayDetailAdapter displays.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class ListPayRankAdapter extends BaseQuickAdapter<MeterRechargeRecordResponse.DataBean.DataListBean, BaseViewHolder> {

    public ListPayRankAdapter() {
        super(R.layout.listitem_meter_pay_rank, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterRechargeRecordResponse.DataBean.DataListBean item) {
        bindPayRank(helper, item);
    }

    protected void bindPayRank(BaseViewHolder holder, MeterRechargeRecordResponse.DataBean.DataListBean item) {
        holder
                .setText(R.id.tv_meter_meterno, "编号：" + item.getMeterNo())
                .setText(R.id.tv_meter_time, item.getCreateTime())
                .setText(R.id.tv_meter_money, "+" + item.getMoney());
    }
}
