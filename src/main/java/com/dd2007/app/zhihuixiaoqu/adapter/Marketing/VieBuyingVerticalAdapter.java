/*
 * Binds vie-buying items into RecyclerView rows that show an image, the name, a struck-through
 * original price, the current price and the sold count. The framework callbacks pass to the typed
 * createHolder and bindHolder. A click anywhere on a row is passed to the optional
 * OpenItemClickListener with that row's bound position.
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

public class VieBuyingVerticalAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VieBuyingListBean.DataBean> dataList;

    /**
     * Optional: while it is null, row clicks do nothing. It is read at click time, so setting it
     * after binding still takes effect.
     */
    private OpenItemClickListener listener;

    public VieBuyingVerticalAdapter(Context context, List<VieBuyingListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(OpenItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever creates OpenViewHolder instances.
        bindHolder((OpenViewHolder) holder, position);
    }

    @NonNull
    public OpenViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout attributes are not applied as
        // RecyclerView layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_vie_buying_recycler_open_item, null);
        return new OpenViewHolder(view);
    }

    /**
     * position is final because the click handler below captures it.
     */
    public void bindHolder(@NonNull OpenViewHolder holder, final int position) {
        String imagePath = dataList.get(position).getImagePath();
        Glide.with(context).load(imagePath).into(holder.imageView);

        holder.nameText.setText(dataList.get(position).getItemName());
        holder.originalPriceText.setText("￥"+dataList.get(position).getOriPrice());
        // setFlags adds the strike-through flag to the paint's existing flags.
        holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceText.setText("￥"+dataList.get(position).getPrice());
        // The sold count is placed between a fixed prefix and suffix, so a buyNum of 12 renders as
        // 已抢12件.
        holder.buyNumText.setText("已抢"+dataList.get(position).getBuyNum()+"件");

        // A new handler is set on each bind, so a recycled row reports its latest bound position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Uses the list passed to the constructor. A null list throws here, and the adapter must
        // be notified after the list changes.
        return dataList.size();
    }

    /**
     * Caches the row's child views, found once when the row is inflated.
     */
    public class OpenViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView originalPriceText;
        public TextView nameText;
        public TextView priceText;
        public TextView remindText;
        public ImageView imageView;
        public TextView buyNumText;

        public OpenViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.VieBuying_list_item_name_open);
            buyNumText = itemView.findViewById(R.id.tv_buyNum);
            priceText = itemView.findViewById(R.id.VieBuying_list_item_price_open);
            originalPriceText = itemView.findViewById(R.id.VieBuying_list_item_price_original_open);
            remindText = itemView.findViewById(R.id.VieBuying_list_item_Remind_open);
            imageView = itemView.findViewById(R.id.VieBuying_list_item_img_open);

            rootView = itemView;
        }
    }

    public interface OpenItemClickListener {
        void onPositionClick(int position);
    }
}
