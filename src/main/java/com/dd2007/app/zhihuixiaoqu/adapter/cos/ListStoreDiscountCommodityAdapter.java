/*
 * Binds each discounted product in a store. It loads the product image with a site placeholder and
 * shows the price, monthly sales and an optional activity tag. It builds the product name, adding
 * a styled source prefix when the source is "01". Clicks on the row area, the image and the
 * add-to-cart button go to the hosting screen as child clicks.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
 * 商城店铺-优惠商品
 */

public class ListStoreDiscountCommodityAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    public ListStoreDiscountCommodityAdapter() {
        super(R.layout.listitem_discount_commodity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        bindCommodity(helper, item);
    }

    protected void bindCommodity(BaseViewHolder helper, ShopItem item) {

        Context context = helper.itemView.getContext();

        ImageView shopImage = helper.getView(R.id.shopImage);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getImagePath())
                .apply(options)
                .into(shopImage);

        // The three IDs are told apart by view ID in the screen's item-child click listener.
        helper.addOnClickListener(R.id.ll_click_home).addOnClickListener(R.id.shopImage).addOnClickListener(R.id.addCart);

        helper.setText(R.id.unitPrice, "¥" + item.getPrice()) // 商品单价
                .setText(R.id.shopName, item.getItemName()) // 商品名字
        ;

        TextView shop_goods_type = helper.getView(R.id.shop_goods_type); // 商品活动类型
        // The tag is shown only when an activity name exists. It is hidden otherwise so that a
        // recycled row does not keep an old tag.
        if (item.getActivityTypeName() != null) {
            shop_goods_type.setVisibility(View.VISIBLE);
            shop_goods_type.setText(item.getActivityTypeName());
        } else {
            shop_goods_type.setVisibility(View.GONE);
        }

        helper.setText(R.id.txt_sold_out, "已售：" + item.getMonthSales()); // 月销量

        // getSource may be null; the comparisons below call equals on the constants, not on
        // the source.
        String source = item.getSource();// 商品来源 ：01 加“京东自营”前缀，02 不加前缀

        // The plain name set above is replaced below by one of two forms.
        TextView shopName = helper.getView(R.id.shopName); // 商品名称

        // This branch is taken for every source except "02", including null and empty.
        if (!"02".equals(source) || TextUtils.isEmpty(source)) { // 商品名称

            String sourceName = "";

            // Only "01" gets a prefix. For any other source in this branch, sourceName is empty
            // and both spans below cover no characters.
            if ("01".equals(source)) {
                sourceName = "京东自营";
            }

            // For example, source "01" and name "Rice" give "京东自营Rice", and the spans cover
            // indexes 0 to 4, the four prefix characters.
            SpannableString string = new SpannableString((sourceName + item.getItemName()));
            // Colours are read through the application context, passing the red and white theme
            // colours to the span.
            RoundBackgroundSpan span = new RoundBackgroundSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white));
            string.setSpan(span, 0, sourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan ab = new AbsoluteSizeSpan(30);// 单位为px
            string.setSpan(ab, 0, sourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(string);

        } else {
            shopName.setText(item.getItemName());
        }
    }
}
