/*
 * Shows a grid of images from plain URL strings. Glide loads each one into the cell's image view,
 * and a failed load shows the divider-line colour.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

public class GridShowImage100dpAdapter extends BaseQuickAdapter {
    public GridShowImage100dpAdapter() {
        super(R.layout.griditem_show_image_100dp, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be String URLs; any other type throws ClassCastException.
        String bean = (String) item;
        bindImage(helper, bean);
    }

    protected void bindImage(BaseViewHolder helper, String bean){
        ImageView iv_show_img = helper.getView(R.id.iv_show_img);
        RequestOptions options = new RequestOptions();
        // A colour resource is used as the error drawable, so a failed cell fills with the divider
        // colour. No placeholder is set.
        options.error(R.color.dividerLine_color);
        Glide.with(mContext).load(bean)
                .apply(options)
                .into(iv_show_img);
    }
}
