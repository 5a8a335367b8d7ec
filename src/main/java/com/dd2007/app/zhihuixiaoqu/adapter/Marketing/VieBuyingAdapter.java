/*
 * Shows flash-sale items from a list of VieBuyingListBean.DataBean in a RecyclerView, using
 * list_item_vie_buying_recycler rows. Each bind loads the image, sets the name, price and follower
 * count, and sets the remind button text from isRemind. Two separate listeners receive clicks: one
 * for the whole row and one for the remind view. Both are given the bound position, and either may
 * be left null, in which case that click is ignored.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;

import java.util.List;

public class VieBuyingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VieBuyingListBean.DataBean> data;
    /**
     * Receives the bound position when the row itself is clicked.
     */
    private VieBuyingItemClickListener itemClickListener;
    /**
     * Receives the bound position when the remind view is clicked. Because that child handles its
     * own clicks, a tap on it does not also reach the row listener.
     */
    private VieBuyingRemindListener remindClickListener;

    public VieBuyingAdapter(Context context, List<VieBuyingListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(VieBuyingItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setRemindClickListener(VieBuyingRemindListener remindClickListener) {
        this.remindClickListener = remindClickListener;
    }

    public interface VieBuyingItemClickListener{
        void onItemClick(int position);
    }

    public interface VieBuyingRemindListener {
        void onRemindClick(int position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the RecyclerView applies default layout params to the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_vie_buying_recycler, null);
        return new VieBuyingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VieBuyingViewHolder viewHolder = (VieBuyingViewHolder) holder;
        String headImgUrl = data.get(position).getImagePath();
        Glide.with(this.context).load(headImgUrl).into(viewHolder.imageView);
        viewHolder.nameView.setText(data.get(position).getItemName());
        viewHolder.oriPriceView.setText("￥" + data.get(position).getOriPrice());
        // The original price view is styled and filled but then hidden, so only the current price
        // is visible in this list.
        viewHolder.oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.oriPriceView.setVisibility(View.GONE);
        viewHolder.priceView.setText("￥" + data.get(position).getPrice());
        // The follower count gets a 人已关注 suffix; for example, 12 reads 12人已关注.
        viewHolder.concernView.setText(data.get(position).getFollowNum() + "人已关注");
        int remindNum = data.get(position).getIsRemind();
        // An isRemind of 0 offers 提醒我 and 1 offers 取消提醒; any other value sets no text, so the view
        // keeps what it last showed.
        if (remindNum == 0) {
            viewHolder.remindView.setText("提醒我");
        } else if (remindNum == 1) {
            viewHolder.remindView.setText("取消提醒");
        }

        // Both click listeners are reattached on every bind and carry the position captured at
        // that bind.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.remindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindClickListener != null) {
                    remindClickListener.onRemindClick(position);
                }
            }
        });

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


    public class VieBuyingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView concernView;
        public TextView priceView;
        public TextView oriPriceView;
        public TextView remindView;
        public ImageView imageView;
        public View rootView;

        public VieBuyingViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.VieBuying_list_item_name);
            concernView = itemView.findViewById(R.id.VieBuying_list_item_Concern);
            priceView = itemView.findViewById(R.id.VieBuying_list_item_price);
            oriPriceView = itemView.findViewById(R.id.VieBuying_list_item_price_original);
            remindView = itemView.findViewById(R.id.VieBuying_list_item_Remind);
            imageView = itemView.findViewById(R.id.VieBuying_list_item_img);
            rootView = itemView;
        }
    }


}
