/*
 * Shows group members' head images in a grid. Glide loads each UserHead URL into the cell's image
 * view and shows the default head image both while loading and when the load fails.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

public class GridShowGroupHeadAdapter extends BaseQuickAdapter {
    public GridShowGroupHeadAdapter() {
        super(R.layout.griditem_show_group_head, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be CosOrderInfoBean.UserHead; other types throw ClassCastException.
        CosOrderInfoBean.UserHead bean = (CosOrderInfoBean.UserHead) item;
        bindHead(helper, bean);
    }

    protected void bindHead(BaseViewHolder helper, CosOrderInfoBean.UserHead bean){
        ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        options.placeholder(R.mipmap.main_user_head);
        // mContext comes from the base adapter, so Glide's loads are tied to that context.
        Glide.with(mContext).load(bean.getHeadImgUrl())
                .apply(options)
                .into(iv_user_icon);
    }
}
