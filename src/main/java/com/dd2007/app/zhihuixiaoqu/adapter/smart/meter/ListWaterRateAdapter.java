/*
 * Lists water bill periods, each with its amount and a checkbox. A click toggles the bean's choose
 * flag and then asks the contract view to update its total. The selection lives in the beans, and
 * the view computes the total from them.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater.MeterChargeWaterContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;

public class ListWaterRateAdapter extends BaseQuickAdapter<MeterWaterRechargeResponse.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Every checkbox click calls updateTotal on this callback, so it must be set before any row
     * can be clicked.
     */
    MeterChargeWaterContract.View callback;

    public ListWaterRateAdapter(MeterChargeWaterContract.View callback) {
        super(R.layout.listitem_meter_water_rate, null);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterWaterRechargeResponse.DataBeanX.DataBean item) {
        bindWaterRate(helper, item);
    }

    protected void bindWaterRate(BaseViewHolder holder, MeterWaterRechargeResponse.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_timesection, item.getStartDate() + "至" + item.getEndDate())
                .setText(R.id.tv_money, item.getWsAmount() + "元");

        CheckBox isChoose = holder.getView(R.id.cb_isChoose);
        // The box is set from the bean before the listener is attached, so a recycled row shows
        // this item's choice. The listener is replaced on each bind and captures the current item.
        isChoose.setChecked(item.isChoose());
        isChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's own flag is flipped rather than read from the checkbox. Bean and box
                // stay in step because the click has already toggled the box.
                item.setChoose(!item.isChoose());
                callback.updateTotal();
            }
        });
    }
}
