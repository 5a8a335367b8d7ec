/*
 * Lays out flash-sale items as a RecyclerView whose rows are themselves RecyclerViews, with one
 * row per inner list of VieBuyingListBean.DataBean. getItemViewType alternates by position: even
 * rows are type 0, shown as a three-column grid, and odd rows are type 1, shown as a vertical
 * list. onBindViewHolder builds a fresh VieBuyingHorizontalAdapter or VieBuyingVerticalAdapter
 * over that row's list on every bind. Both inner listeners turn a click into a ShopDetailsActivity
 * launch carrying the chosen item's itemId.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;

import java.util.ArrayList;
import java.util.List;

public class VieBuyingOpenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Each outer position holds one inner list; the outer position picks the list, and the inner
     * click position picks the item within it.
     */
    private List<ArrayList<VieBuyingListBean.DataBean>> data;


    public VieBuyingOpenAdapter(Context context, List<ArrayList<VieBuyingListBean.DataBean>> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, and only the one matching viewType is used.
        View viewver = LayoutInflater.from(context).inflate(R.layout.list_item_vie_buying_recycler_open_recycler, null);
        View viewcross =LayoutInflater.from(context).inflate(R.layout.list_item_vie_buying_recycler_open_horizontal_recycler, null);
        switch (viewType) {
            case 0:
                return new CrosswiseViewHolder(viewcross);
            case 1:
                return new OpenRecyclerViewHolder(viewver);
            // getItemViewType only returns 0 or 1, so this adapter never takes this branch itself.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            // 横向
            case 0:
                CrosswiseViewHolder crosswiseHolder = (CrosswiseViewHolder) holder;
                LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                //创建一个网格布局
                crosswiseHolder.recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                // A new inner adapter is created on each bind, replacing whatever the recycled row
                // showed before.
                VieBuyingHorizontalAdapter horizontalAdapter = new VieBuyingHorizontalAdapter(context, data.get(position));
                crosswiseHolder.recyclerView.setAdapter(horizontalAdapter);
                horizontalAdapter.notifyDataSetChanged();
                horizontalAdapter.setListener(new VieBuyingHorizontalAdapter.HorizontalItemClickListener() {
                    @Override
                    public void onPositionClick(int position2) {
                        // The outer position captured at bind and the inner click position
                        // together select the item; for example, outer 2 and inner 1 open the
                        // second item of the third list.
                        String itemId= data.get(position).get(position2).getItemId();
                        Intent intent=new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("itemId",itemId);
                        context.startActivity(intent);
                    }
                });
                break;
            // 折叠
            case 1:
                OpenRecyclerViewHolder openHolder = (OpenRecyclerViewHolder) holder;
                LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(context);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                // Odd rows stack their items vertically in a LinearLayoutManager.
                openHolder.recyclerView.setLayoutManager(linearLayoutManager1);
                VieBuyingVerticalAdapter verticalAdapter = new VieBuyingVerticalAdapter(context, data.get(position));
                openHolder.recyclerView.setAdapter(verticalAdapter);

                verticalAdapter.notifyDataSetChanged();

                // Follows the same launch path as the grid rows, passing itemId under the extra
                // key itemId.
                verticalAdapter.setListener(new VieBuyingVerticalAdapter.OpenItemClickListener() {
                    @Override
                    public void onPositionClick(int position2) {
                        String itemId= data.get(position).get(position2).getItemId();
                        Intent intent=new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra("itemId",itemId);
                        context.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never reads the list.
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd positions give type 1, so positions 0, 2 and 4 are
        // grids and 1 and 3 are lists.
        if(position%2==0){
            return 0;
        }else {
            return 1;
        }
    }

    public class OpenRecyclerViewHolder extends RecyclerView.ViewHolder {//折叠布局holder
        /**
         * Private, but the enclosing adapter can still set its layout manager and adapter because
         * this is an inner class.
         */
        private RecyclerView recyclerView;
        public View rootView;
        public OpenRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.VieBuying_list_item_open_recycler);
            rootView = itemView;

        }
    }
    public class CrosswiseViewHolder extends RecyclerView.ViewHolder {//横向布局holder
        private RecyclerView recyclerView;
        public View rootView;
        public CrosswiseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Hosts the inner grid that onBindViewHolder fills for even positions.
            recyclerView =  itemView.findViewById(R.id.VieBuying_list_item_open_crosswise_recycler);
            rootView = itemView;

        }
    }
}
