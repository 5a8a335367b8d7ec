/*
 * Lists per-date usage details for a meter: the date, the deducted amount in yuan and the usage.
 * The unit comes from the type string fixed at construction: "0" gives 度 and any other value gives
 * m³. convert delegates each item to bindEmployDetail.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;

public class ListEmployDetailAdapter extends BaseQuickAdapter<MeterEmployDetailResponse.DataBean, BaseViewHolder> {

    /**
     * Set once and compared with "0" on every bind; it is never changed afterwards.
     */
    private final String type;

    public ListEmployDetailAdapter(String type) {
        super(R.layout.listitem_meter_employ_detail, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterEmployDetailResponse.DataBean item) {
        bindEmployDetail(helper, item);
    }

    protected void bindEmployDetail(BaseViewHolder holder, MeterEmployDetailResponse.DataBean item) {
        holder
                .setText(R.id.tv_timesection, item.getNowDate())
                .setText(R.id.tv_amountReceivable, item.getDeductionAmount() + "元");
        // Calling equals on the literal lets a null type fall through to the m³ branch instead of
        // throwing.
        if ("0".equals(type)) {//电度
            holder.setText(R.id.tv_thisyl, item.getTheDosage() + "度");
        } else {//立方
            holder.setText(R.id.tv_thisyl, item.getTheDosage() + "m³");
        }
    }
}
