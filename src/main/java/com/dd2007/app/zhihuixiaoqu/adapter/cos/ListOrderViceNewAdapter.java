/*
 * Binds one product line inside an order row: name, price with a "¥" prefix, quantity with an "x"
 * prefix, and spec text. It loads the product image with Glide, using the shared placeholder
 * options. The parent order adapter creates one instance per order row and supplies its data.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

/**
 * 商城订单列表
 */

public class ListOrderViceNewAdapter extends BaseQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {

    /**
     * Used as the Glide request context for the item images.
     */
    private final Context context;
    private int parentPosition;

    public ListOrderViceNewAdapter(Context context) {
        super(R.layout.listitem_order_vice_new, null);
        this.context = context;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {
        bindItem(helper, item);
    }

    /**
     * 订单子订单
     */
    protected void bindItem(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {

        helper.setText(R.id.tv_product_name, item.getItemInfo()) // 商品名
                .setText(R.id.tv_product_money, "¥" + item.getItemPrice()) // 商品价格
                .setText(R.id.tv_product_num, "x" + item.getItemNum()) // 商品数量
                .setText(R.id.tv_product_size, item.getItemType()); // 商品规格

        ImageView iv_goods_icon = helper.getView(R.id.iv_goods_icon);
        // Placeholder and error handling come from the options built by
        // AndroidUtils.createPlaceholderOptions.
        Glide.with(context).load(item.getItemPath())
                .apply(AndroidUtils.createPlaceholderOptions())
                .into(iv_goods_icon);
    }

}
