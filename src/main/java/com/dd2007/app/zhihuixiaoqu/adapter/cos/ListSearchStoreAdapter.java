/*
 * Binds each store search result. It shows the store's name and category and loads its logo with
 * Glide, falling back to a fixed empty-shop image. A tap on the enter-store button is passed to
 * the hosting screen as a child click.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosStoreListResponse;

/**
 * 搜索店铺结果列表
 */

public class ListSearchStoreAdapter extends BaseQuickAdapter<CosStoreListResponse.DataBean, BaseViewHolder> {

    public ListSearchStoreAdapter() {
        super(R.layout.listitem_search_store, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosStoreListResponse.DataBean item) {
        bindStore(helper, item);
    }

    protected void bindStore(BaseViewHolder helper, CosStoreListResponse.DataBean item) {

        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_name, item.getName()) // 店铺名字
                .setText(R.id.tv_categoryName, item.getCategoryName()) // 店铺分类
        ;

        ImageView iv_store_logo = helper.getView(R.id.iv_store_logo);

        // The same empty-shop image serves while the logo loads and when loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_shop_empty);
        options.placeholder(R.mipmap.ic_shop_empty);
        Glide.with(context).load(item.getShopLogo())
                .apply(options)
                .into(iv_store_logo);

        // The screen receives this tap through the item-child click listener, together with this
        // row's position.
        helper.addOnClickListener(R.id.tv_start_store);
    }

}
