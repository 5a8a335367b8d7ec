/*
 * Binds ShopItem beans into the list_item_shops layout, showing the name, price and image. Only
 * the add-to-cart view is registered as a child click; image loads go through the Context given to
 * the constructor.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;

/**
 * description：商品适配器
 */

public class ShopListAdapter extends BaseQuickAdapter {

    /**
     * Used only as the Glide context, so image requests follow this context's lifecycle.
     */
    private Context context;

    public ShopListAdapter(Context context) {
        super(R.layout.list_item_shops);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ShopItem goodsItem = (ShopItem) item;
        bindItem(helper, goodsItem);
    }

    protected void bindItem(BaseViewHolder helper, ShopItem item) {
        helper.addOnClickListener(R.id.addCart);
        // Shows the item name as given, without the source tag prefix that the other item adapters
        // add.
        helper.setText(R.id.shopIntro, item.getItemName());
        helper.setText(R.id.shopPrice, "¥" + item.getPrice());
        ImageView img = helper.getView(R.id.shopImage);

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.site)
                .placeholder(R.mipmap.site);
        Glide.with(context).load(item.getImagePath()).apply(options).into(img);

    }
}
