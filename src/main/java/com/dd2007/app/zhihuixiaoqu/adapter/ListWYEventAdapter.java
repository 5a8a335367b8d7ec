/*
 * Binds each property event row: the title, time and name, a signup count taken by adapter
 * position from a parallel list, and a banner image loaded through Glide. It then marks the event
 * as open or ended. An event is open only while its signup count is below the people limit and the
 * current time is before its parsed time. The apply button appears only for open events whose
 * isornot flag is "1".
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 物业活动的Adapter
 * ListWYEventAdapter
 */
public class ListWYEventAdapter extends BaseQuickAdapter<WYEventResponse, BaseViewHolder> {

    private final Context context;
    /**
     * Signup counts indexed by the same positions as the adapter's data, so it needs at least one
     * entry per row or get() throws.
     */
    private final List<Integer> signupCounts;

    public ListWYEventAdapter(List<Integer> signupCounts,Context context) {
        super(R.layout.listitem_wy_event, null);
        this.signupCounts = signupCounts;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WYEventResponse item) {
        fillEventItem(helper,item);
    }

    protected void fillEventItem(BaseViewHolder helper, WYEventResponse item) {
        // Read by adapter position, so this list has to stay aligned with the data whenever rows
        // are inserted or removed.
        int counts = signupCounts.get(helper.getAdapterPosition());
        helper.setText(R.id.tv_event_title,item.getHouse())
                .setText(R.id.tv_event_time,item.getQJtime())
                .setText(R.id.tv_event_name,item.getTitil())
                .setText(R.id.tv_event_num,"已有"+counts+"人报名");
        TextView tv_apply = helper.getView(R.id.tv_apply);
        ImageView iv_event_banner = helper.getView(R.id.iv_event_banner);
        //加载图片
        String imgUrl = item.getImgname().replaceAll("//","/");
        Glide.with(context)
                .load(BaseApplication.getWYUrl() + imgUrl)
                .apply(AndroidUtils.createPlaceholderOptions())
                .into(iv_event_banner);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //判断是已经开始或者已经错过
        long time = 0;
        long nowtime = 0;
        // If parsing fails, both values stay 0, so nowtime < time is false and the row shows as
        // ended.
        try {
            time = sdf.parse(item.getTime()).getTime();
            nowtime = System.currentTimeMillis();
        } catch (ParseException e) {
        }

        // Hidden first because a recycled holder may still show the button from the row it held
        // before.
        tv_apply.setVisibility(View.GONE);
        // For example, 5 signups with a limit of 20 and a future time gives open, while 20 signups
        // with a limit of 20 gives ended at any time.
        if (counts<item.getPeopleNumber() && nowtime < time ){
            //报名中
            if (TextUtils.equals(item.getIsornot(), "1")) {
                //需要报名
                tv_apply.setVisibility(View.VISIBLE);
            }
            helper.setImageResource(R.id.iv_event_type,R.mipmap.wyevent_start);
        }else{
            //已结束
            helper.setImageResource(R.id.iv_event_type,R.mipmap.wyevent_stop);
        }
    }
}
