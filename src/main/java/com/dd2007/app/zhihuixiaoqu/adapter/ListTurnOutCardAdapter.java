/*
 * Binds cards into rows showing a type label with the card number and a red balance. Type 1 gets
 * the 一卡通 prefix and every other type gets 充电卡.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

public class ListTurnOutCardAdapter extends BaseQuickAdapter<AllChargeCardResponse.DataBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AllChargeCardResponse.DataBean item) {
        bindCard(helper, item);
    }

    public ListTurnOutCardAdapter(Context context) {
        super(R.layout.item_balance_detailed);
        this.context = context;
    }

    /**
     * Every value other than 1 counts as a charging card, so new card types would also show that
     * label.
     */
    protected void bindCard(BaseViewHolder helper, AllChargeCardResponse.DataBean item) {
        if (item.getType() == 1)
            helper.setText(R.id.tv_time, "一卡通:" + item.getCardNo());
        else
            helper.setText(R.id.tv_time, "充电卡:" + item.getCardNo());
        // Adds 余额: before the balance and 元 after it, e.g. a balance of 12 shows 余额:12元.
        helper.setText(R.id.tv_money, "余额:" + item.getCardMoney() + "元");
        helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.themeRed));
    }
}
