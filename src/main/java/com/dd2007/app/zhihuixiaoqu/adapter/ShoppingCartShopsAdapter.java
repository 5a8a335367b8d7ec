/*
 * Renders one cart row per shop: a shop check box, a divider, and a nested swipe list of that
 * shop's items, backed by a new ShopItemAdapter on every bind. The mode field picks which flag
 * pair is read and written on both the shop bean and its items: isChecked in normal mode 1,
 * isEditedChecked in edit mode 0. Item-level changes come back through the inner adapter's
 * listener, which re-derives the shop box from its items. A user click on the shop box pushes its
 * state down to the items, and both paths then report to the callback given to setCallback.
 * Deletion goes only as far as asking cartListener to confirm an item id.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.callback.CartChangeListener;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 购物车店铺列表适配器
 */

public class ShoppingCartShopsAdapter extends BaseQuickAdapter<CosOrderInfoBean,BaseViewHolder> {

    /**
     * Attached to each row's inner item adapter; its onQuantityChanged, onEditCheckedChanged and
     * onShopCheckedChanged are forwarded to it, each time after the shop check box has been
     * brought in line with its items.
     */
    private Context context;
    private CartChangeListener callback;
    /**
     * Passed to every inner ShopItemAdapter, and asked to confirm deletion with the swiped item's
     * id.
     */
    private ShoppingCartContract.View cartListener;
    // 1：普通模式，0：编辑模式
    private int mode = 1;
    public ShoppingCartShopsAdapter(Context context, ShoppingCartContract.View cartListener) {
        super(R.layout.item_shopping_cart);
        this.context = context;
        this.cartListener = cartListener;
    }

    public void setCallback(CartChangeListener callback) {
        this.callback = callback;
    }

    /**
     * Rebinds every row, so the shop box, the swipe menu and each new inner adapter pick up the
     * mode. Values other than 0 and 1 leave the shop box unset and give no delete menu.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CosOrderInfoBean item) {
        bindShop(holder,item);
    }


    /**
     * Rebuilds the whole inner list on each bind, so every listener below captures this row's
     * bean, check box and item adapter rather than those of a shop the recycled row showed before.
     */
    protected void bindShop(BaseViewHolder holder, final CosOrderInfoBean bean){
        //设置店铺名称
        holder.setText(R.id.tv_shopname,bean.getShopName());
        final List<CosOrderInfoBean.ItemsBean> items = bean.getItems();
        final CheckBox checkBox = holder.getView(R.id.storeName);
        if (mode == 1 ){
            checkBox.setChecked(bean.isChecked());
        }else if (mode == 0){
            checkBox.setChecked(bean.isEditedChecked());
        }
        SwipeMenuRecyclerView shopList = holder.getView(R.id.shopList);
        // Detaches the adapter left by an earlier bind of this recycled row before the menu
        // creator and the click listener are replaced below.
        shopList.setAdapter(null);
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                //创建右侧菜单
                int dimenDelete = context.getResources().getDimensionPixelSize(R.dimen.dimen_80dp);
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.color.themeRed)// 背景。
                        .setTextColor(Color.WHITE)
                        .setText("删除")
                        .setWidth(dimenDelete)// 菜单的宽度。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 菜单的高度。
                // Only normal mode gets the swipe-to-delete item; in edit mode the rows open no
                // menu.
                if (mode == 1) rightMenu.addMenuItem(deleteItem);//删除
            }
        };
        shopList.setLayoutManager(new LinearLayoutManager(context));
        shopList.setSwipeMenuCreator(menuCreator);//右侧点击菜单
        final ShopItemAdapter itemAdapter = new ShopItemAdapter(cartListener,items);
        itemAdapter.setMode(mode);
        shopList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The bridge position indexes the inner item list, so the item is looked up in
                // itemAdapter's data. Removing it is left to the view after confirmation.
                int position = menuBridge.getAdapterPosition();
                String itemId = itemAdapter.getData().get(position).getId();
                cartListener.showDeleteConfirm(itemId);
            }
        });
        itemAdapter.setListener(new CartChangeListener() {
            @Override
            public void onQuantityChanged() {
                if (callback != null){
                    callback.onQuantityChanged();
                }
            }

            // Recomputes the shop box from the items. If it changed, only the shop state is
            // updated; onEditCheckedChanged is forwarded only when the box already matched.
            @Override
            public void onEditCheckedChanged() {
                boolean allChecked = allChecked(bean.getItems());
                if (allChecked != checkBox.isChecked()){
                    if (mode == 1){
                        bean.setChecked(allChecked);
                    }else if (mode == 0){
                        bean.setEditedChecked(allChecked);
                    }
                    // setChecked does not run the click listener set further down, so syncing the
                    // box here never cascades back into the items.
                    checkBox.setChecked(allChecked);
                }else if(callback != null){
                    callback.onEditCheckedChanged();
                }
            }

            @Override
            public void onShopCheckedChanged() {

            }

            // Syncs the shop box the same way, but onShopCheckedChanged is forwarded in both
            // branches.
            @Override
            public void onItemCheckedChanged() {
                boolean allChecked = allChecked(bean.getItems());
                if (allChecked != checkBox.isChecked()){
                    // Writes the normal-mode flag whatever the current mode is.
                    bean.setChecked(allChecked);
                    checkBox.setChecked(bean.isChecked());
                    callback.onShopCheckedChanged();
                }else if (callback != null){
                    callback.onShopCheckedChanged();
                }
            }
        });
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 设置点击事件
                if (view.getId() == R.id.ll_click_home){
                    // Only the ll_click_home child is handled; the row's data is cast to the item
                    // bean.
                    CosOrderInfoBean.ItemsBean itemsBean = (CosOrderInfoBean.ItemsBean) adapter.getData().get(position);
                    //显示商品详情
                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                    Intent groupBookingIntent = new Intent(context, GroupBookingDetailsActivity.class);
                    intent.putExtra("itemId",itemsBean.getItemId());
                    groupBookingIntent.putExtra("itemId",itemsBean.getItemId());
                    // activityType must be a numeric string for parseInt. A value of 4 opens the
                    // group-booking page; any other number opens the ordinary detail page. Both
                    // intents carry the same itemId extra.
                    if (Integer.parseInt(itemsBean.getActivityType()) == 4){
                        context.startActivity(groupBookingIntent);
                    }else {
                        context.startActivity(intent);
                    }
                }
            }
        });
        shopList.setAdapter(itemAdapter);
        itemAdapter.setNewData(bean.getItems());
        //隐藏最后一个的分割线
        int pos = holder.getLayoutPosition() + 1;
        // Hides the divider only on the last row. With three shops, the row at layout position 2
        // gives pos 3, which equals getItemCount, so its divider is hidden.
        if (pos == getItemCount()) {
            holder.setVisible(R.id.divideView, false);
        } else {
            holder.setVisible(R.id.divideView, true);
        }
        //点击选中
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so this is already the
                // new state.
                boolean isChecked = checkBox.isChecked();
                if (mode == 1){
                    bean.setChecked(isChecked);
                }else if (mode == 0){
                    bean.setEditedChecked(isChecked);
                }
                // isPressed tells a touch on the box apart from other clicks. Only a touch pushes
                // the state down to the items.
                if (checkBox.isPressed()) {
                    //如果是手动点击的
                    List<CosOrderInfoBean.ItemsBean> items = bean.getItems();
                    for (CosOrderInfoBean.ItemsBean item : items) {
                        if (mode == 1){
                            // In normal mode, items whose invalidState is 1 keep their flag; edit
                            // mode sets every item, invalid ones included.
                            if (item.getInvalidState() != 1) {
                                item.setChecked(isChecked);
                            }
                        }else if (mode == 0){
                            item.setEditedChecked(isChecked);
                        }
                    }
                }

                // Redraws the inner rows so their check boxes show the flags just written.
                itemAdapter.notifyDataSetChanged();
                if (callback != null){
                    // Mode 1 reports with onShopCheckedChanged and mode 0 with
                    // onEditCheckedChanged, so listeners can tell the two modes apart.
                    if (mode == 1){
                        callback.onShopCheckedChanged();
                    }else if (mode == 0){
                        callback.onEditCheckedChanged();
                    }
                }
            }
        });

    }

    /**
     * Returns true only if every item has the current mode's flag set (isChecked for mode 1,
     * isEditedChecked otherwise), stopping at the first unset one. An empty list gives true.
     */
    private boolean allChecked(List<CosOrderInfoBean.ItemsBean> items){
        boolean isChecked = true;
        for (CosOrderInfoBean.ItemsBean item : items){
            if (mode == 1){
                if (!item.isChecked()) {
                    isChecked = false;
                    break;
                }
            }else {
                if (!item.isEditedChecked()){
                    isChecked = false;
                    break;
                }
            }
        }
        return isChecked;
    }

}
