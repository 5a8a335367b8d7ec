/*
 * Binds a list of vie-buying items into RecyclerView cells that show an image, the current price
 * and a struck-through original price. onCreateViewHolder and onBindViewHolder pass straight to
 * the typed createHolder and bindHolder. A click on a cell's root view is reported to the optional
 * HorizontalItemClickListener with the position that cell was bound to.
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

public class VieBuyingHorizontalAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VieBuyingListBean.DataBean> dataList;

    /**
     * Optional: while it is null, cell clicks do nothing. The click handlers read this field at
     * click time, so it can be set or replaced after binding.
     */
    private HorizontalItemClickListener listener;

    public void setListener(HorizontalItemClickListener listener) {
        this.listener = listener;
    }

    public VieBuyingHorizontalAdapter(Context context, List<VieBuyingListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns HorizontalViewHolder instances.
        bindHolder((HorizontalViewHolder) holder, position);
    }

    @NonNull
    public HorizontalViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the item root's own layout attributes are
        // not turned into layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_vie_buying_recycler_open_horizontal_item, null);
        return new HorizontalViewHolder(view);
    }

    public void bindHolder(@NonNull HorizontalViewHolder holder, int position) {
        String imagePath = dataList.get(position).getImagePath();
        Glide.with(context).load(imagePath).into(holder.imageView);

        // The price appears as '￥' followed by the bean value as-is, so a price of 9.9 shows as
        // ￥9.9.
        holder.priceText.setText("￥"+dataList.get(position).getPrice());
        holder.originalPriceText.setText("￥"+dataList.get(position).getOriPrice());
        // Adds strike-through to the paint's existing flags.
        holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The handler is replaced on every bind, so a recycled holder reports the position it was
        // most recently bound to.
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
        // Reads the caller's list directly. A null list throws here, and changes to the list show
        // only after the adapter is notified.
        return dataList.size();
    }

    /**
     * Looks up the three views once per inflated cell so that binding does not search the view
     * tree again.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView originalPriceText;
        public TextView priceText;
        public ImageView imageView;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            originalPriceText = itemView.findViewById(R.id.VieBuying_list_item_open_horizontal_price_original);
            priceText = itemView.findViewById(R.id.VieBuying_list_item_open_horizontal_price);
            imageView = itemView.findViewById(R.id.VieBuying_list_item_open_horizontal_img);
            rootView = itemView;
        }
    }

    /**
     * Receives the adapter position of the clicked cell.
     */
    public interface HorizontalItemClickListener {
        void onPositionClick(int position);
    }
}
