/*
 * Shows one water meter per row: status, read time and remaining margin, and possibly the balance
 * and cost. bindWaterMeter sets the status first. The bean's show-detail flag then decides whether
 * any money appears in the row, both in the balance view and in the usage lines.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

public class ListWaterMetersAdapter extends BaseQuickAdapter<MeterDetailBean, BaseViewHolder> {

    public ListWaterMetersAdapter() {
        super(R.layout.listitem_meter_water_meters, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterDetailBean item) {
        bindWaterMeter(helper, item);
    }

    protected void bindWaterMeter(BaseViewHolder holder, MeterDetailBean item) {
        Context context = holder.itemView.getContext();

        TextView tvstatus = holder.getView(R.id.tv_water_status);
        TextView tvbalance = holder.getView(R.id.tv_water_thebalance);

        // Use state 1 shows the disabled label in red. Otherwise meter status 1 shows online in
        // green and any other value shows offline in red. Unlike the electricity list, no capacity
        // figure is shown.
        if (item.getUseState() == 1) {
            tvstatus.setText("物业禁用");
            tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
        } else {
            if (item.getMeterStatus() == 1) {
                tvstatus.setText("在线");
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeGreen));
            } else {
                tvstatus.setText("离线");
                tvstatus.setTextColor(context.getResources().getColor(R.color.themeRed));
            }
        }

        // The margin is cast to int, so 7.9 displays as "7".
        holder.setText(R.id.tv_water_time, item.getReadTime()).setText(R.id.tv_water_themargin, (int) item.getDeviceMargin() + "");

        if (item.getShowDetailMoney() == 0) {//不隐藏显示余额 0不隐藏 1隐藏
            // Visibility is set back to VISIBLE on each bind because a recycled row may have been
            // hidden by the other branch.
            tvbalance.setVisibility(View.VISIBLE);
            double deviceBalance = item.getDeviceBalance();
            String s = AndroidUtils.formatCoordinate(deviceBalance);
            // A balance above 1000 is shown as a truncated whole number, so 1234.56 gives "1234元".
            // Values of 1000 or less go through formatCoordinate.
            tvbalance.setText((deviceBalance > 1000 ? String.valueOf((int) deviceBalance) : s) + "元");

            holder.setText(R.id.tv_water_today, AndroidUtils.formatCoordinate(item.getTheDosage()) + "m³" + "(" + AndroidUtils.formatCoordinate(item.getTheMoney()) + "元)")
                    .setText(R.id.tv_water_month, AndroidUtils.formatCoordinate(item.getMonthDosage()) + "m³" + "(" + AndroidUtils.formatCoordinate(item.getMonthAmount()) + "元)");
        } else {
            // Any nonzero flag takes this branch: the balance view is removed from layout and both
            // usage lines drop their cost part, showing only m³.
            tvbalance.setVisibility(View.GONE);
            holder.setText(R.id.tv_water_today, AndroidUtils.formatCoordinate(item.getTheDosage()) + "m³")
                    .setText(R.id.tv_water_month, AndroidUtils.formatCoordinate(item.getMonthDosage()) + "m³");
        }
    }
}
