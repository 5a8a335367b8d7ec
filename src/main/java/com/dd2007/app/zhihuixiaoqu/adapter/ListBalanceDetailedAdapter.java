/*
 * Lists one-card transactions, showing each one's time and a signed amount. The sign and colour of
 * the amount come from the record's charge type: incoming money reads green with a plus, and every
 * other type reads black with a minus.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;

public class ListBalanceDetailedAdapter extends BaseQuickAdapter<OneCardBlanceDetailedResponse.DataBean, BaseViewHolder> {

    public ListBalanceDetailedAdapter() {
        super(R.layout.item_balance_detailed);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneCardBlanceDetailedResponse.DataBean dataBean) {
        bindBalanceDetail(baseViewHolder, dataBean);
    }


    /**
     * 交易记录绑定
     *
     * @param baseViewHolder
     * @param dataBean
     */
    protected void bindBalanceDetail(BaseViewHolder baseViewHolder, OneCardBlanceDetailedResponse.DataBean dataBean) {
        Context context = baseViewHolder.itemView.getContext();
        baseViewHolder.setText(R.id.tv_time, dataBean.getChargeTime());

        TextView tvMoney = baseViewHolder.getView(R.id.tv_money);
        //0进账,其余支出
        if (dataBean.getChargeType() == 0) {
            // The sign is put in front of the raw charge number. For example, type 0 with
            // chargeNumber 20 shows "+20" in theme green, while type 1 shows "-20" in black.
            baseViewHolder.setText(R.id.tv_money, "+" + dataBean.getChargeNumber());
            // Colour is set in both branches so a recycled row does not keep the previous record's
            // colour.
            baseViewHolder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.themeGreen));
        } else {
            baseViewHolder.setText(R.id.tv_money, "-" + dataBean.getChargeNumber());
            baseViewHolder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.black));
        }
    }
}
