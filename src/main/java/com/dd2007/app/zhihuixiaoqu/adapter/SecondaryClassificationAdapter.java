/*
 * Shows products for sale in one of two row layouts chosen by layoutType. Value 0 inflates
 * list_item_shops_two with a rounded card background; any other value inflates
 * list_item_shops_single. Every holder, including the base class's load-more view, is created as
 * MyViewHolder, since onBindViewHolder and convert cast to it. Binding loads the picture, price,
 * name, activity label and struck-through original price, and sends row clicks to the base
 * item-click handling. The layout is chosen when holders are created, so setLayoutType affects
 * only holders built after the call.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 在售列表适配器
 */

public class SecondaryClassificationAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    /**
     * 0 selects the card list layout and anything else the single layout. Only value 1 gets the
     * tagged name and activity label in convertShopItem.
     */
    private int layoutType = 1;//适配两种布局
    private Context context;

    public SecondaryClassificationAdapter(Context context) {
        super(R.layout.list_item_shops_two);
        this.context = context;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        MyViewHolder holder;

        if (layoutType == 0) {
            //列表布局
            View shoplist = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.list_item_shops_two, null);
            holder = new MyViewHolder(shoplist);
            holder.itemView.setBackground(BaseApplication.getContext().getDrawable(R.drawable.ic_card_background));//圆角

        } else {
            //单栏布局
            View shopSingle = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.list_item_shops_single, null);
            holder = new MyViewHolder(shopSingle);
        }


        // For 546 the load-more view the base class builds is wrapped in a MyViewHolder, since
        // every holder is bound as one.
        if (layoutResId == 546) {
            // In this case the layout-based holder built above is discarded.
            holder = new MyViewHolder(super.onCreateViewHolder(parent, layoutResId).itemView);
        }
        // Every view type gets the custom holder tied to this adapter.
        holder.setAdapter(this);
        return holder;


    }


    /**
     * Calls the base binding, which dispatches data rows to convert.
     */
    public void bindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The setAdapter override only forwards to the base. Declaring it here places it in this
     * package, so onCreateViewHolder can call it.
     */
    public class MyViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {

            return super.setAdapter(adapter);


        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, ShopItem item) {
        //首先获取holder
        convertShopItem((MyViewHolder) holder, item);
    }

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    protected void convertShopItem(MyViewHolder helper, ShopItem item) {

        // Registers the add-to-cart view with the base class's child-click handling, separate from
        // the row click set below.
        helper.addOnClickListener(R.id.addCart);

        TextView tv_shopIntro = helper.getView(R.id.shopIntro);//商品简介

        ImageView shopPicView = helper.getView(R.id.shopPic);//商品图片

        TextView priceView = helper.getView(R.id.shopPrice);//商品价格

        TextView originalPriceView = helper.getView(R.id.originalPrice);//原价
        TextView taglistView = helper.getView(R.id.shopIntroType);


        //利用glide添加图片
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        Glide.with(context)
                .load(item.getImagePath())
                .apply(options)
                .into(shopPicView);

        //添加商品售价
        priceView.setText("¥" + item.getPrice());

        String Source = item.getSource();//自营标识

        if (this.layoutType == 1) {
            // Source "02" shows the plain name. Other sources build a spannable: "01" gets a fixed
            // tag before the name. Null, empty or any other source gives an empty tag, so the
            // spans cover 0 to 0 and only the name shows.
            if (!TextUtils.isEmpty(Source) && Source.equals("02")) {
                //三方商品直接显示名称
                tv_shopIntro.setText(item.getItemName());

            } else {
                //判断标签显示文字
                String OptionCode = "";
                if ("01".equals(Source)) {
                    OptionCode = "京东自营";
                }

                SpannableString ss = new SpannableString(OptionCode + item.getItemName());

                //修改第一段文字颜色属性
                ss.setSpan(
                        new RoundBackgroundSpan(
                                BaseApplication.getContext().getResources().getColor(R.color.themeRed),
                                BaseApplication.getContext().getResources().getColor(R.color.white)
                        ), 0, OptionCode.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The tag text is drawn at 30 pixels, over the coloured rounded background set
                // above.
                ss.setSpan(new AbsoluteSizeSpan(30), 0, OptionCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //显示给控制
                tv_shopIntro.setText(ss);
            }

            // Only null hides the label; an empty string still shows an empty, visible view.
            if (item.getActivityTypeName() != null) {
                taglistView.setVisibility(View.VISIBLE);
                taglistView.setText(item.getActivityTypeName());
            } else {
                taglistView.setVisibility(View.GONE);
            }

        } else {
            // Layout 0 shows the plain name and leaves the label view's visibility as it was.
            tv_shopIntro.setText(item.getItemName());
        }
        // getView returns null when a layout lacks this id, hence the check. An original price of
        // "0" or "0.00" hides the view; e.g. "12.50" shows ¥12.50 struck through.
        if (originalPriceView != null) {
            //添加商品原价

            if (item.getOriPrice().equals("0") || item.getOriPrice().equals("0.00")) {
                originalPriceView.setVisibility(View.GONE);
            } else {
                originalPriceView.setVisibility(View.VISIBLE);
                // Replaces all paint flags, so anti-aliasing has to be set again next to the
                // strike-through.
                originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPriceView.setText("¥" + item.getOriPrice());
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracting the header count turns the layout position into a data index, e.g.
                // one header and layout position 3 give item 2.
                setOnItemClick(view, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });

    }


}
