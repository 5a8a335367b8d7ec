/*
 * Binds physical card records into rows of device name, a right-hand message and a time line, with
 * the layout chosen by the recordType fixed at construction. Types 0, 1 and 3 show an opening time
 * with a fixed label, while type 2 shows a charge amount and a start-to-end span.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CardRecordResponse;

/**
 * 实体卡记录adapter
 */
public class ListRecordForCardAdapter extends BaseQuickAdapter<CardRecordResponse.DataBean, BaseViewHolder> {
    // recordType：0开门记录，1乘梯记录，2充电记录，3其他开门记录
    private int recordType;
    private Context context;

    /**
     * The record type cannot change after construction, so switching record kinds needs a new
     * adapter.
     */
    public ListRecordForCardAdapter(int recordType, Context context) {
        super(R.layout.item_record_for_card);
        this.recordType = recordType;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardRecordResponse.DataBean item) {
        bindRecord(helper, item);
    }

    /**
     * A recordType outside 0 to 3 matches no case and writes nothing, leaving recycled rows with
     * their previous text.
     */
    protected void bindRecord(BaseViewHolder helper, CardRecordResponse.DataBean item) {
        switch (recordType) {
            case 0:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                // Types 0 and 3 share the same 开门 label and fields, so their rows look alike.
                helper.setText(R.id.record_right_message, "开门");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
            case 1:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, "乘梯");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
            case 2:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                // Appends 元 to the charge, e.g. 5 shows 5元.
                helper.setText(R.id.record_right_message, item.getChargeMoney() + "元");
                // Joins start and end with a hyphen after the 时间： prefix, e.g. start A and end B
                // show 时间：A-B.
                helper.setText(R.id.record_time, "时间：" + item.getStartTime() + "-" + item.getEndTime());
                break;
            case 3:
                helper.setText(R.id.record_left_message, item.getDeviceName());
                helper.setText(R.id.record_right_message, "开门");
                helper.setText(R.id.record_time, item.getOpenTime());
                break;
        }
    }


}
