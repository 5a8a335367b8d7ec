/*
 * Binds shop goods into coupon list rows. Each row shows the item image, loaded by Glide with the
 * site image as both placeholder and error image, plus the item name and the price with a yen sign
 * in front.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;

public class ListCouponShopAdapter extends BaseQuickAdapter {
    public ListCouponShopAdapter() {
        super(R.layout.listitem_coupon_shop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ShopItem; any other type throws ClassCastException.
        ShopItem bean = (ShopItem) item;
        bindShopItem(helper, bean);
    }

    protected void bindShopItem(BaseViewHolder helper, ShopItem bean) {
        // Takes the context from the row view, so the adapter needs no context at construction.
        Context context = helper.itemView.getContext();
        ImageView iv_imagePath = helper.getView(R.id.iv_imagePath);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        Glide.with(context)
                .load(bean.getImagePath())
                .apply(options)
                .into(iv_imagePath);

        // The price is '¥' plus the raw value, so 12.5 shows as ¥12.5. This sign differs from the
        // full-width ￥ the marketing adapters use.
        helper.setText(R.id.tv_itemName,bean.getItemName())
                .setText(R.id.tv_price,"¥"+bean.getPrice());
    }
}
