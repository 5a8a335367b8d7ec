/*
 * Binds one logistics track entry per row, showing its content and message time. The first row
 * gets a large green dot and every later row a gray one.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;

public class ListLogisticsInfoAdapter extends BaseQuickAdapter {
    public ListLogisticsInfoAdapter() {
        super(R.layout.listitem_logistics_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OrderTrackBean; any other type throws ClassCastException.
        CosLogisticsListResponse.DataBean.OrderTrackBean bean = (CosLogisticsListResponse.DataBean.OrderTrackBean) item;
        bindTrack(helper, bean);
    }

    protected void bindTrack(BaseViewHolder helper, CosLogisticsListResponse.DataBean.OrderTrackBean bean) {
        // The dot colour depends only on where the entry sits in the list this adapter is given.
        // ListLogisticsListAdapter puts the last track entry first, so that entry gets the green
        // dot.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_green_big_bg);
        } else {
            helper.setBackgroundRes(R.id.iv_big, R.drawable.shape_dot_gray_big_bg);
        }

        helper.setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_msgTime, bean.getMsgTime());
    }
}
