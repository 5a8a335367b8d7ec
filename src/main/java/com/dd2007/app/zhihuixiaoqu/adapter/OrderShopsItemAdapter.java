/*
 * Binds one product line of an order into the item_orders_shop row. It shows the price with a "¥"
 * prefix, the description, the quantity with an "x" prefix, the spec and the message text, and
 * loads the product image with Glide. The protected bindItem holds all of this binding, and
 * convert only forwards to it.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

public class OrderShopsItemAdapter  extends BaseQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {

    private boolean selectable = false;


    public OrderShopsItemAdapter() {
        super(R.layout.item_orders_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item){
        int position = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_price,"¥"+item.getItemPrice())
                .setText(R.id.tv_shopIntro,item.getItemInfo())
                .setText(R.id.tv_count,"x" + item.getItemNum())
                .setText(R.id.tv_specifications,item.getItemType())
                .setText(R.id.tv_stock,item.getMsg());
        RelativeLayout tl_price_home = helper.getView(R.id.tl_price_home);
        TextView tv_stock = helper.getView(R.id.tv_stock);

        // Both branches set colour and visibility, because a recycled holder keeps the previous
        // row's state. With no message the price block shows; with a message the row is greyed and
        // the message replaces the price.
        if (TextUtils.isEmpty(item.getMsg())){
            helper.setTextColor(R.id.tv_shopIntro,mContext.getResources().getColor(R.color.black));
            tl_price_home.setVisibility(View.VISIBLE);
            tv_stock.setVisibility(View.GONE);
        }else {
            helper.setTextColor(R.id.tv_shopIntro,mContext.getResources().getColor(R.color.black_99));
            tl_price_home.setVisibility(View.GONE);
            tv_stock.setVisibility(View.VISIBLE);
        }

        ImageView shopIconView = helper.getView(R.id.iv_shopPic);
        RequestOptions options = new RequestOptions();
        // Placeholder and error use the same image, so a failed load looks the same as one still
        // in progress.
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath())
                .apply(options)
                .into(shopIconView);
    }

}
