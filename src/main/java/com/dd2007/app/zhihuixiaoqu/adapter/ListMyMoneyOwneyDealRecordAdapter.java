/*
 * Binds owner deal records into rows showing time, signed amount and description. A state of 0
 * turns the amount green with a plus sign; every other state turns it black with a minus sign.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.OwnerDealRecordResponse;

public class ListMyMoneyOwneyDealRecordAdapter extends BaseQuickAdapter<OwnerDealRecordResponse.DataBean, BaseViewHolder> {
    /**
     * Needed only to resolve color resources while binding.
     */
    private final Context context;

    @Override
    protected void convert(BaseViewHolder helper, OwnerDealRecordResponse.DataBean item) {
        bindDealRecord(helper, item);
    }

    public ListMyMoneyOwneyDealRecordAdapter(Context context) {
        super(R.layout.listitem_owney_deal_record, null);
        this.context = context;
    }

    /**
     * For example, state 0 with money 20 shows +20 in green, while state 1 with the same money
     * shows -20 in black.
     */
    protected void bindDealRecord(BaseViewHolder helper, OwnerDealRecordResponse.DataBean item) {
        helper.setText(R.id.tv_owney_time, item.getCreateTime());
        TextView tvMoney = helper.getView(R.id.tv_owney_money);
        // Only 0 counts as income; the else branch covers every other state value, so any new
        // states will show as outgoing.
        if (item.getState() == 0) {
            tvMoney.setTextColor(context.getResources().getColor(R.color.themeGreen));
            tvMoney.setText("+" + item.getMoney());
        } else {
            tvMoney.setTextColor(context.getResources().getColor(R.color.black));
            tvMoney.setText("-" + item.getMoney());
        }
        helper.setText(R.id.tv_owney_type, item.getGoodsDestial());
    }
}
