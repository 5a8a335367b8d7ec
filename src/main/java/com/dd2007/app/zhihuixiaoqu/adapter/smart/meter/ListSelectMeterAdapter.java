/*
 * Lists meters for the user to pick from. Each row shows the meter number, the raw device balance,
 * a label saying whether that figure is a balance or arrears, and the availability status. convert
 * delegates each MeterDetailBean to bindSelectMeter.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

public class ListSelectMeterAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {

    public ListSelectMeterAdapter() {
        super(R.layout.listitem_meter_select_meter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        bindSelectMeter(helper, item);
    }

    protected void bindSelectMeter(BaseViewHolder holder, MeterDetailBean item) {
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_meter_meterno, item.getMeterNo())
                .setText(R.id.tv_meter_money, item.getDeviceBalance() + "");

        TextView tvtype = holder.getView(R.id.tv_meter_moneytype);
        TextView tvstatus = holder.getView(R.id.tv_meter_status);
        // The first bind of a view saves the layout's original text colours on it, keyed by its
        // own id. A recycled row that was painted red for arrears can then be restored to its
        // default colours for a balance meter.
        if (tvtype.getTag(R.id.tv_meter_moneytype) == null) {
            tvtype.setTag(R.id.tv_meter_moneytype, tvtype.getTextColors());
        }

        // Type 0 shows 余额 in the saved default colours, and type 1 shows 欠费 in red. Any other type
        // leaves the label's text and colour as the recycled view last had them.
        if (item.getMeterType() == 0) {
            tvtype.setText("余额");
            tvtype.setTextColor((ColorStateList) tvtype.getTag(R.id.tv_meter_moneytype));
        } else if (item.getMeterType() == 1) {
            tvtype.setText("欠费");
            tvtype.setTextColor(context.getResources().getColor(R.color.themeRed));
        }

        if (item.getUseState() == 1) {
            tvstatus.setText("物业禁用");
            tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
        } else {
            // Use state 1 still overrides the meter status. Among online meters, only type 0
            // appends the capacity factor in watts.
            if (item.getMeterStatus() == 1) {
                if (item.getMeterType() == 0) {
                    tvstatus.setText("在线（" + item.getCapacityFactor() + "W）");
                } else {
                    tvstatus.setText("在线");
                }
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeGreen));
            } else {
                tvstatus.setText("离线");
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
            }
        }

    }
}
