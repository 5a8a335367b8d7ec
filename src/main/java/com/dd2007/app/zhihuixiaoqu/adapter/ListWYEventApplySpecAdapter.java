/*
 * Shows each signup spec's name, its price after "¥", and the quantity chosen so far, read by
 * position from a parallel count list. The plus and minus buttons are registered as child click
 * targets, so the host's child-click listener can change the counts.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventSpecResponse;

import java.util.List;

/**
 * 填写物业活动报名信息的Adapter
 * ListWYEventApplySpecAdapter
 */
public class ListWYEventApplySpecAdapter extends BaseQuickAdapter<WYEventSpecResponse, BaseViewHolder> {

    /**
     * Quantity per spec, indexed by adapter position; the caller changes it and must refresh the
     * row before the new number shows.
     */
    private final List<Integer> counts;

    public ListWYEventApplySpecAdapter(@Nullable List<WYEventSpecResponse> data,List<Integer> counts) {
        super(R.layout.listitem_wy_event_apply_spec, data);
        this.counts = counts;
    }

    @Override
    protected void convert(BaseViewHolder helper, WYEventSpecResponse item) {
        fillSpecItem(helper,item);
    }

    protected void fillSpecItem(BaseViewHolder helper, WYEventSpecResponse item) {
        // The quantity is looked up by holder position, so this list needs at least as many
        // entries as there are specs.
        helper.setText(R.id.tv_spec_name,item.getSpeciName())
                        .setText(R.id.tv_spec_money,"¥"+item.getPrice())
                        .setText(R.id.tv_spec_num,""+ String.valueOf(counts.get(helper.getAdapterPosition())));
        //增加监听
        helper.addOnClickListener(R.id.tv_applynum_add)
                .addOnClickListener(R.id.tv_applynum_minus);
    }
}
