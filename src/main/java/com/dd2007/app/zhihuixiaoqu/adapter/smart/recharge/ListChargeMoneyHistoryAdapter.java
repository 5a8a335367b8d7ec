/*
 * A RecyclerView adapter that shows one charge-money history record per row. convert passes each
 * bound DataBean to bindChargeMoneyItem, which writes the record's time, amount and card number
 * into the row layout.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ListChargeMoneyHistoryAdapter extends BaseQuickAdapter<ChargeMoneyHistoryResponse.DataBean, BaseViewHolder> {


    public ListChargeMoneyHistoryAdapter() {
        super(R.layout.listitem_chargemoney_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeMoneyHistoryResponse.DataBean item) {
        bindChargeMoneyItem(helper, item);
    }

    protected void bindChargeMoneyItem(BaseViewHolder helper, ChargeMoneyHistoryResponse.DataBean item) {
        // The amount gets a 元 suffix through string concatenation. The time and card number are
        // set exactly as the getters return them.
        helper.setText(R.id.tv_optTime, item.getOptTime())
                .setText(R.id.tv_inmoney, item.getInmoney() + "元")
                .setText(R.id.tv_card_no, item.getCardno());
    }

}
