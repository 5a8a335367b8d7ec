/*
 * Renders electricity recharge options as grid tiles, each showing the actual price and a listed
 * selling price. The tile's colours follow the bean's choose flag, read again on every bind. The
 * selection state lives in the beans, so whoever toggles a flag must refresh the adapter before
 * the new style appears.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.meter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;

public class GridElectricRateAdapter extends BaseQuickAdapter<MeterEleRechargeResponse.DataBeanX.DataBean, BaseViewHolder> {

    public GridElectricRateAdapter() {
        super(R.layout.listitem_meter_electric_rate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterEleRechargeResponse.DataBeanX.DataBean item) {
        bindElectricRate(helper, item);
    }

    protected void bindElectricRate(BaseViewHolder holder, MeterEleRechargeResponse.DataBeanX.DataBean item) {
        Context context = holder.itemView.getContext();

        TextView tvyuan = holder.getView(R.id.tv_yuanjia);
        TextView tvxian = holder.getView(R.id.tv_xianjia);
        LinearLayout llRateHome = holder.getView(R.id.ll_rate_home);


        tvxian.setText(item.getActualMoney() + "元");
        tvyuan.setText("售价" + item.getMoney() + "元");
        // Selected tiles get white text on a solid green shape, and unselected tiles get green
        // text on a green outline, so text and background flip together. Every branch sets every
        // property, so a recycled view never keeps the previous item's style.
        tvyuan.setTextColor(item.isChoose() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.themeGreen));
        tvxian.setTextColor(item.isChoose() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.themeGreen));
        llRateHome.setBackground(item.isChoose() ? context.getResources().getDrawable(R.drawable.shape_solid_green_radius4) : context.getResources().getDrawable(R.drawable.shape_stroke_green_radius4));
    }
}
