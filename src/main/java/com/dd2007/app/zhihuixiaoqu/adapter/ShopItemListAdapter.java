/*
 * Binds ShopItem beans into the single item_shopping_list layout. It loads the image with a
 * placeholder, shows the price, and builds the title with an optional rounded tag prefix chosen by
 * the item's source. Taps on the row, the image and the add-to-cart view are registered as child
 * clicks for the host to handle.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.tools.RoundBackgroundSpan;

/**
 * description：商品项类
 */
public class ShopItemListAdapter extends BaseQuickAdapter {

    /**
     * Uses one layout for every item and passes no initial data.
     */
    public ShopItemListAdapter() {
        super(R.layout.item_shopping_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ShopItem goodsItem = (ShopItem) item;
        bindItem(helper, goodsItem);
    }

    protected void bindItem(BaseViewHolder helper, final ShopItem item) {

        Context context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.shopImage);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.site)
                .error(R.mipmap.site);
        Glide.with(context).load(item.getImagePath()).apply(mRequestOptions).into(img);

        // Registers these three ids so the host's item-child click listener receives their taps.
        // This adapter attaches no click handling of its own.
        helper.addOnClickListener(R.id.ll_click_home)
                .addOnClickListener(R.id.shopImage)
                .addOnClickListener(R.id.addCart);
        // The name set here is replaced a few lines below by the source-dependent title, so the
        // final text always comes from that branch.
        helper.setText(R.id.unitPrice, "¥" + item.getPrice()).setText(R.id.shopName, item.getItemName());

        String source = item.getSource();
        TextView shopName = helper.getView(R.id.shopName);
        // source may be null. "02" shows the plain name and "01" gets a tag prefix. Other
        // values get an empty tag, so the spans cover nothing.
        if (!TextUtils.isEmpty(source) && source.equals("02")) {
            shopName.setText(item.getItemName());
        } else {
            String tag = "";
            if ("01".equals(source)) {
                tag = "京东自营";
            }
            // For source "01", the tag's four characters get the rounded themeRed/white background
            // and a 30 px size, and the name follows at normal size. For other sources, the spans
            // cover zero characters.
            SpannableString sp = new SpannableString(tag + item.getItemName());
            RoundBackgroundSpan rb = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white));
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);

            //为文本添加 画圆角矩形 背景
            sp.setSpan(rb, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(ass, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(sp);
        }
    }
}
