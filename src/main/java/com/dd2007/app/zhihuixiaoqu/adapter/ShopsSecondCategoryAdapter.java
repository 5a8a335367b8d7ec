/*
 * Renders one section per secondary shop category: the category name, a banner image and a
 * two-column grid of that category's goods, each grid backed by a new ShopListAdapter on every
 * bind. Each ShopsListBean pairs a category with its goods: the category supplies the name, image
 * and id, and the goods list fills the grid when present. Taps are routed outward. The add-to-cart
 * child goes to serveListener, a goods tap notifies serveListener and then opens a detail page,
 * and the banner or "see more" opens the category's own listing.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops.MainServeShopsContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopsListBean;
import com.dd2007.app.zhihuixiaoqu.tools.GridSpacingDecoration;

import java.util.List;

/**
 * 店铺二级分类适配器
 */

public class ShopsSecondCategoryAdapter extends BaseQuickAdapter<ShopsListBean,BaseViewHolder> {

    /**
     * Taken from the bound row's view on every bind, and read later by the click listeners.
     */
    private Context context;
    private final MainServeShopsContract.View serveListener;
    /**
     * One decoration instance shared by the grids of all rows.
     */
    private GridSpacingDecoration spaceDecoration;
    public ShopsSecondCategoryAdapter(MainServeShopsContract.View serveListener) {
        // Starts with no data; rows arrive through setNewData.
        super(R.layout.list_item_shop_second_category,null);
        this.serveListener = serveListener;
        spaceDecoration = new GridSpacingDecoration(15, 2);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopsListBean item) {
        bindCategory(holder,item);
    }


    protected void bindCategory(BaseViewHolder holder, ShopsListBean shopsListBean){
        context = holder.itemView.getContext();
        final ShopCategoryBean.DataBean categoryBean = shopsListBean.getCategoryBean();

        ShopsBean shopsBean = shopsListBean.getShopsBean();
        ImageView adView = holder.getView(R.id.adView);
        // 两列的商品表格
        RecyclerView shopList = holder.getView(R.id.shopList);
        shopList.setLayoutManager(new GridLayoutManager(context, 2));
        ShopListAdapter shopAdapter = new ShopListAdapter(context);
        // RecyclerView keeps every decoration that is added, even the same one twice. Removing it
        // first stops a recycled row from stacking the spacing on each bind; removing one that is
        // absent does nothing.
        shopList.removeItemDecoration(spaceDecoration);
        shopList.addItemDecoration(spaceDecoration);
        // 设置二级分类名字
        holder.setText(R.id.categoryName, categoryBean.getCategory_name());
        RequestOptions options = new RequestOptions();
        // The same image is shown while loading and when loading fails.
        options.error(R.mipmap.site).placeholder(R.mipmap.site);
        Glide.with(context).load(shopsListBean.getCategoryBean().getImagePath()).apply(options).into(adView);
        //设置数据
        if (shopsBean != null && shopsBean.getData() != null){
            // When there are no goods, the new grid adapter stays empty rather than showing a
            // previous category's items.
            shopAdapter.setNewData(shopsBean.getData());
        }
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopItem shop = (ShopItem) adapter.getData().get(position);
                switch (view.getId()){
                    // Only the addCart child is acted on; the tapped ShopItem goes to the view's
                    // showSelectedItem.
                    case R.id.addCart:
                        serveListener.showSelectedItem(shop);
                        break;
                }
            }
        });
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view is notified before navigation starts.
                serveListener.onItemClicked();
                ShopItem shop = (ShopItem) adapter.getData().get(position);
                //显示商品详情
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                Intent groupBookingIntent = new Intent(context, GroupBookingDetailsActivity.class);
                intent.putExtra("itemId",shop.getItemId());
                groupBookingIntent.putExtra("itemId",shop.getItemId());
                // activityType must parse as an integer. A value of 4 goes to group booking and
                // anything else to the ordinary detail page, each with the same itemId.
                if (Integer.parseInt(shop.getActivityType()) == 4){
                    context.startActivity(groupBookingIntent);
                }else {
                    context.startActivity(intent);
                }
            }
        });
        shopList.setAdapter(shopAdapter);
        // 设置点击事件
        holder.getView(R.id.seeMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击二级分类
                Intent intent = new Intent(context,SecondaryClassificationActivity.class);
                // The category name and id are the extras the listing page receives; the banner
                // listener below sends the same two.
                intent.putExtra("categoryName",categoryBean.getCategory_name());
                intent.putExtra("categoryId",categoryBean.getCategory_id());
                context.startActivity(intent);
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击二级分类
                Intent intent = new Intent(context,SecondaryClassificationActivity.class);
                intent.putExtra("categoryName",categoryBean.getCategory_name());
                intent.putExtra("categoryId",categoryBean.getCategory_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<ShopsListBean> data) {
        // Only delegates to the base adapter.
        super.setNewData(data);
    }
}
