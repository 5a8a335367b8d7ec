/*
 * Binds service requests into rows with title, time, number and description, plus an evaluate
 * button and a nested list of work steps that both depend on the request state. State 0 hides the
 * button and builds no work list. State 2 shows the button styled by hfState, and every non-zero
 * state fills the nested list with a new ListServiceRecordWorkAdapter. Clicks on the call and
 * evaluate buttons go to the host's item-child click listener.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ServiceRecordResponse;

/**
 * 服务记录adapter
 */
public class ListServiceRecordAdapter extends BaseQuickAdapter<ServiceRecordResponse, BaseViewHolder> {
    /**
     * Used for the nested list's layout manager and for color lookups.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordResponse item) {
        bindServiceRecord(helper, item);
    }

    public ListServiceRecordAdapter(Context context) {
        super(R.layout.listitem_service_record_0, null);
        this.context = context;
    }

    /**
     * Calls equals on getState and getHfState, so both must be non-null for rows that reach them.
     */
    protected void bindServiceRecord(BaseViewHolder helper, ServiceRecordResponse item) {
        helper.setText(R.id.tv_service_title, item.getContenttype())
                .setText(R.id.tv_service_time, item.getMakedDate())
                .setText(R.id.tv_service_no, item.getContentno())
                .setText(R.id.tv_service_content, "问题描述：" + item.getContent());
        // 评价按钮
        TextView tvEvaluate = helper.getView(R.id.tv_service_evaluate);
        // Any state other than 0 falls through to the work-list branch, even when the button is
        // hidden.
        if (item.getState().equals("0")) {
            tvEvaluate.setVisibility(View.GONE);
        } else {
            if (item.getState().equals("2")) {
                tvEvaluate.setVisibility(View.VISIBLE);
                // hfState 2 gives a green outlined 已评价 button; any other value gives a red
                // outlined 评价 button.
                if (item.getHfState().equals("2")) {//已评价
                    tvEvaluate.setText("已评价");
                    helper.setBackgroundRes(R.id.tv_service_evaluate, R.drawable.shape_stroke_green_radius4);
                    helper.setTextColor(R.id.tv_service_evaluate, context.getResources().getColor(R.color.themeGreen));
                } else {//未评价
                    tvEvaluate.setText("评价");
                    helper.setBackgroundRes(R.id.tv_service_evaluate, R.drawable.shape_stroke_red_radius4);
                    helper.setTextColor(R.id.tv_service_evaluate, context.getResources().getColor(R.color.themeRed));
                }
            } else {
                tvEvaluate.setVisibility(View.GONE);
            }
            // 报修工单
            RecyclerView rvWork = helper.getView(R.id.rv_work);
            rvWork.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvWork.setHasFixedSize(true);
            // A fresh inner adapter per bind keeps one request's work steps from showing in a
            // recycled row.
            ListServiceRecordWorkAdapter adapter = new ListServiceRecordWorkAdapter();
            rvWork.setAdapter(adapter);
            adapter.setNewData(item.getData());
        }
        // Registered for every row, even when the evaluate button is hidden; the host decides what
        // each click does.
        helper.addOnClickListener(R.id.tv_service_call)
                .addOnClickListener(R.id.tv_service_evaluate);
    }

}
