/*
 * Shows one electricity meter per row: a dial view, an availability status, the last read time,
 * the balance, and today's and this month's usage with cost. convert hands each MeterDetailBean to
 * bindElectricMeter, which rebuilds every field from the bean on each bind, so recycled rows carry
 * nothing over.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;
import com.dd2007.app.zhihuixiaoqu.view.ElectricityMeterView;

public class ListElectricMetersAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {

    public ListElectricMetersAdapter() {
        super(R.layout.listitem_meter_electric_meters, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        bindElectricMeter(helper, item);
    }

    protected void bindElectricMeter(BaseViewHolder holder, MeterDetailBean item) {
        Context context = holder.itemView.getContext();

        ElectricityMeterView meterView = holder.getView(R.id.m_view_meter);
        TextView tvstatus = holder.getView(R.id.tv_electric_status);

        // The margin is scaled by 100 and then cast to int, so the fraction is dropped, not
        // rounded. For example, 12.345 gives "1234" and 0.999 gives "99".
        meterView.setMeterCode((int) (item.getDeviceMargin() * 100) + "");

        // Use state 1 overrides connectivity: a disabled meter shows the disabled label in red
        // whatever its meter status is. Otherwise meter status 1 shows online in green, with the
        // capacity factor in watts, and any other value, including 0, shows offline in red.
        if (item.getUseState() == 1) {
            tvstatus.setText("物业禁用");
            tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
        } else {
            if (item.getMeterStatus() == 1) {
                tvstatus.setText("在线（" + item.getCapacityFactor() + "W）");
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeGreen));
            } else {
                tvstatus.setText("离线");
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
            }
        }

        // Each amount passes through AndroidUtils.formatCoordinate before its unit is appended.
        // Usage is in 度 and cost in 元, and the balance is wrapped in full-width parentheses.
        holder.setText(R.id.tv_electric_time, item.getReadTime())
                .setText(R.id.tv_electric_thebalance, "（" + AndroidUtils.formatCoordinate(item.getDeviceBalance()) + "元）")
                .setText(R.id.tv_electric_today, AndroidUtils.formatCoordinate(item.getTheDosage()) + "度(" + AndroidUtils.formatCoordinate(item.getTheMoney()) + "元)")
                .setText(R.id.tv_electric_month, AndroidUtils.formatCoordinate(item.getMonthDosage()) + "度(" + AndroidUtils.formatCoordinate(item.getMonthAmount()) + "元)");

    }
}
