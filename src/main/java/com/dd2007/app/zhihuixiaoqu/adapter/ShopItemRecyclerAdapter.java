/*
 * Binds ShopItem beans into the item_shops_list layout for a product listing. Each row shows the
 * image, price, monthly sales, an activity label that appears only when the item has one, and a
 * title with an optional rounded tag prefix chosen by source.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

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
 * description：商品列表的每项适配器
 */
public class ShopItemRecyclerAdapter extends BaseQuickAdapter {

    public ShopItemRecyclerAdapter() {
        // Passes no initial list, so rows appear only once data is supplied to the adapter later.
        super(R.layout.item_shops_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ShopItem shopItem = (ShopItem) item;
        bindItem(helper, shopItem);
    }

    protected void bindItem(BaseViewHolder helper, final ShopItem item) {
        ImageView imageView = helper.getView(R.id.shop_pic);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.site)
                .error(R.mipmap.site);
        // Loads with the application context, so the Glide request follows the application's
        // lifecycle rather than any one screen's.
        Glide.with(BaseApplication.getContext()).load(item.getImagePath()).apply(requestOptions).into(imageView);
        helper.setText(R.id.price, "¥"+item.getPrice())
        .setText(R.id.tv_monthSales,"销量:"+item.getMonthSales());
        TextView activity_type = helper.getView(R.id.activity_Type);
        String activityTypeName = item.getActivityTypeName();
        // The label is hidden for a null or empty name. Both branches set visibility because
        // recycled rows keep their previous state.
        if(!TextUtils.isEmpty(activityTypeName)){
            activity_type.setVisibility(View.VISIBLE);
            activity_type.setText(activityTypeName);
        }else {
            activity_type.setVisibility(View.GONE);
        }

        String source = item.getSource();
        TextView shopName = helper.getView(R.id.shopIntro);
        // source may be null. "02" shows the plain name and "01" gets the red rounded tag
        // prefix. Other values get an empty tag and zero-length spans.
        if(!TextUtils.isEmpty(source)&&source.equals("02")){
            shopName.setText(item.getItemName());
        }else {
            String tag = "";
            if("01".equals(source)){
                tag = "京东自营";
            }
            // For "01", the rounded background and the 30 px size apply to the tag's four
            // characters only, and the name follows unchanged.
            SpannableString sp = new SpannableString(tag+item.getItemName());
            RoundBackgroundSpan rb = new RoundBackgroundSpan( BaseApplication.getContext().getResources().getColor(R.color.themeRed),BaseApplication.getContext().getResources().getColor(R.color.white));
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);

            //为文本添加 画圆角矩形 背景
            sp.setSpan(rb,0,tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(ass,0,tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(sp);
        }
    }
}
