/*
 * Shows one-card recharge packages in a grid, with one cell highlighted as chosen. The chosen
 * index is held in selectedPosition, and setSelectedPosition stores it and rebinds all cells.
 * bindChargeMenu compares each cell's adapter position with that index to pick the filled-green or
 * outlined styling, then writes the package amount and sale price.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ChargeSetMenuResponse;

/**
 * 一卡通充值适配器
 */

public class GridSmartNewRechargeClubCardRechargeAdapter extends BaseQuickAdapter<ChargeSetMenuResponse.DataBean, BaseViewHolder> {

    private Context context;

    public GridSmartNewRechargeClubCardRechargeAdapter(Context context) {
        super(R.layout.griditem_new_recharge_clubcard_recharge, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChargeSetMenuResponse.DataBean dataBean) {
        bindChargeMenu(baseViewHolder, dataBean);
    }

    /**
     * -1 matches no position, so no cell is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    /**
     * Highlights the tapped package; every cell is rebound, so the previous highlight goes away.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * 绑定充值
     *
     * @param baseViewHolder
     * @param dataBean
     */
    protected void bindChargeMenu(BaseViewHolder baseViewHolder, ChargeSetMenuResponse.DataBean dataBean) {
        TextView tvNowPrice = baseViewHolder.getView(R.id.tv_now_price);
        TextView tvDiscounts = baseViewHolder.getView(R.id.tv_discounts);
        // Both branches set the background and both text colours, so a recycled cell never keeps
        // the other state's styling.
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            baseViewHolder.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_solid_green_radius4);
            tvNowPrice.setTextColor(context.getResources().getColor(R.color.white));
            tvDiscounts.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_soild_white_storkecolor_green);
            tvNowPrice.setTextColor(context.getResources().getColor(R.color.themeGreen));
            tvDiscounts.setTextColor(context.getResources().getColor(R.color.themeGreen));
        }
        // The sale price is a double, so it prints with a decimal. For example, number "100", unit
        // "元" and packageMoney 95 show "100元" and "售价95.0元".
        double discounts = dataBean.getPackageMoney();
        String nowPrice = dataBean.getNumber();
        String unit = dataBean.getUnit();
        baseViewHolder.setText(R.id.tv_now_price, nowPrice + unit)
                .setText(R.id.tv_discounts, "售价" + discounts + unit);
    }
}
