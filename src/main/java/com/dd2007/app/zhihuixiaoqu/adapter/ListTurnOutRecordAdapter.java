/*
 * Binds card transfer records into rows showing source card, destination card, amount and time,
 * copying each field as the server sent it.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

/**
 * Each row shows its fields unformatted; the context is kept but not read during binding.
 */
public class ListTurnOutRecordAdapter extends BaseQuickAdapter<TurnOutRecordResponse.DataBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, TurnOutRecordResponse.DataBean item) {
        bindTurnOutRecord(helper, item);
    }

    public ListTurnOutRecordAdapter(Context context) {
        super(R.layout.turn_out_record_item);
        this.context = context;
    }

    protected void bindTurnOutRecord(BaseViewHolder helper, TurnOutRecordResponse.DataBean item) {
        // Cardno is the outgoing card and cardno2 the receiving one, matching the card_out and
        // card_in view ids.
        helper.setText(R.id.card_out, item.getCardno())
                .setText(R.id.card_in, item.getCardno2())
                .setText(R.id.money, item.getTransmoney())
                .setText(R.id.turn_out_time, item.getOptTime());
    }
}
