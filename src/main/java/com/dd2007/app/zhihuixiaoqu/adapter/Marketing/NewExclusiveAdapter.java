/*
 * Shows new-user exclusive items from a list of NewExclusiveBean.DataBean in a RecyclerView, using
 * the list_item_new_exclusive_recycler row. onCreateViewHolder inflates a row, and the holder
 * finds its views once. onBindViewHolder loads the image, sets the name, the struck-through
 * original price and the current price, and wires a row click. It reuses GroupBookingAdapter's
 * click listener interface, so a click reports the bound position the same way.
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
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;

import java.util.List;

public class NewExclusiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewExclusiveBean.DataBean> data;
    /**
     * Read when a row is clicked, so it can be set after binding; while it is null, clicks are
     * ignored.
     */
    private GroupBookingAdapter.GroupBookingItemClickListener listener;

    public NewExclusiveAdapter(Context context, List<NewExclusiveBean.DataBean> data){
        this.context = context;
        this.data = data;
    }

    public void setListener(GroupBookingAdapter.GroupBookingItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root leaves the row's layout_* attributes unapplied, so the RecyclerView assigns
        // default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_new_exclusive_recycler, null);
        return new NewExclusiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NewExclusiveViewHolder viewHolder = (NewExclusiveViewHolder) holder;
        String headImgUrl = data.get(position).getImagePath();
        Glide.with(this.context).load(headImgUrl).into(viewHolder.imageView);
        viewHolder.nameView.setText(data.get(position).getItemName());
        // Both prices use a full-width ￥ prefix; for example, 9.9 reads ￥9.9.
        viewHolder.oriPriceView.setText("￥" + data.get(position).getOriPrice());
        // Adds strike-through to the paint's existing flags.
        viewHolder.oriPriceView.getPaint().setFlags(viewHolder.oriPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.priceView.setText("￥" + data.get(position).getPrice());
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Reports the position captured when the holder was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no bind runs and data.get is never reached.
        if(data == null || data.size() == 0){
            return 0;
        }else{
            return data.size();
        }
    }

    public class NewExclusiveViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView priceView;
        public TextView oriPriceView;
        public ImageView imageView;
        public View rootView;

        public NewExclusiveViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.newexclusive_list_item_name);
            priceView = itemView.findViewById(R.id.newexclusive_list_item_price);
            oriPriceView = itemView.findViewById(R.id.newexclusive_list_item_price_original);
            imageView = itemView.findViewById(R.id.newexclusive_list_item_img);
            rootView = itemView;
        }
    }

}
