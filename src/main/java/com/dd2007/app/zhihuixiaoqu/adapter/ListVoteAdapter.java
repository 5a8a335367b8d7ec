/*
 * Binds survey entries into rows of title, end time, scope, participant count and a colored status
 * label. Statuses come from a separate list that the caller supplies through setStatuses, matched
 * to rows by adapter position, so that list must be set before binding and have an entry for every
 * row.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class ListVoteAdapter extends BaseQuickAdapter<VoteResponse,BaseViewHolder> {
    private Context context;
    /**
     * Runs parallel to the adapter data; it is not updated when the data changes, so both must be
     * replaced together.
     */
    private List<Integer> statuses;
    @Override
    protected void convert(BaseViewHolder helper, VoteResponse item) {
        bindVote(helper, item);
    }

    public ListVoteAdapter(Context context) {
        super(R.layout.listitem_vote, null);
        this.context = context;
    }

    public void setStatuses(List<Integer> statuses) {
        this.statuses = statuses;
    }

    protected void bindVote(BaseViewHolder helper, VoteResponse item) {
        // Throws if statuses is null or shorter than the data, since it is indexed by adapter
        // position.
        int status =  statuses.get(helper.getAdapterPosition());
        // Keeps the first 16 characters, so the end time must be at least that long; e.g. a
        // 19-character value loses its last 3.
        String endTime = item.getEndTime().substring(0,16);
        helper.setText(R.id.tv_vote_title,item.getName())
                .setText(R.id.tv_vote_time,"结束时间:"+endTime)
                .setText(R.id.tv_vote_scope,"调查范围:"+item.getHouse()+item.getBuild()+"所有业主")
                .setText(R.id.tv_vote_num,"已有"+(item.getNum())+"人参与");

        // Status 1 shows a green 进行中, status 4 an orange 已参与, and any other value a red 已结束.
        if (status == 1) {
            helper.setText(R.id.tv_vote_type, "进行中");
            helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeGreen));
        } else {
            if (status == 4) {
                helper.setText(R.id.tv_vote_type, "已参与");
                helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeOrange));
            } else {
                helper.setText(R.id.tv_vote_type, "已结束");
                helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeRed));
            }
        }

    }
}
