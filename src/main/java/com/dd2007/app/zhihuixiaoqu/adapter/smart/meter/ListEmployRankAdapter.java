/*
 * Lists usage per period as a start-to-end date range. The type string chooses the unit and also
 * which bean fields are read: "0" reads the use dosage and use money with 度, while any other value
 * reads thisyl and the receivable amount with m³. convert delegates each item to bindEmployRank.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

public class ListEmployRankAdapter extends BaseQuickAdapter<MeterWaterEmployResponse.DataBeanX.DataBean, BaseViewHolder> {

    private final String type;

    public ListEmployRankAdapter(String type) {
        super(R.layout.listitem_meter_employ_rank, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterWaterEmployResponse.DataBeanX.DataBean item) {
        bindEmployRank(helper, item);
    }

    protected void bindEmployRank(BaseViewHolder holder, MeterWaterEmployResponse.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_timesection, item.getStartDate() + "至" + item.getEndDate());
        // TextUtils.equals treats a null type as unequal to "0", so null takes the m³ branch.
        if (TextUtils.equals("0", type)) {
            holder
                    .setText(R.id.tv_thisyl, item.getUseDosage() + "度")
                    .setText(R.id.tv_amountReceivable, item.getUseMoney() + "元");
        } else {
            holder
                    .setText(R.id.tv_thisyl, item.getThisyl() + "m³")
                    .setText(R.id.tv_amountReceivable, item.getAmountReceivable() + "元");
        }
    }
}
