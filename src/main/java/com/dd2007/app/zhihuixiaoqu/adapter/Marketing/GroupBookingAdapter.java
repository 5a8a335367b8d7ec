/*
 * Shows group-buying items from a list of NewExclusiveBean.DataBean in a RecyclerView, with one
 * list_item_group_booking row per entry. onCreateViewHolder inflates a row, and the view holder
 * looks up its child views once. onBindViewHolder then fills those views from the entry at the
 * given position and wires a row click. A click is passed to the listener set with setListener as
 * the bound position.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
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

public class GroupBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewExclusiveBean.DataBean> data;
    /**
     * Read when a row is clicked, not when it is bound, so setting it after binding still takes
     * effect; while it is null, clicks do nothing.
     */
    private GroupBookingItemClickListener listener;

    public void setListener(GroupBookingItemClickListener listener) {
        this.listener = listener;
    }

    public interface GroupBookingItemClickListener{
        void onItemClick(int position);
    }

    public GroupBookingAdapter(Context context, List<NewExclusiveBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root leaves the row's own layout_* attributes unresolved, so the
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_group_booking, null);
        return new GroupBookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupBookingViewHolder viewHolder = (GroupBookingViewHolder) holder;

        String headImgUrl = data.get(position).getImagePath();
        Glide.with(this.context).load(headImgUrl).into(viewHolder.imageView);
        viewHolder.nameView.setText(data.get(position).getItemName());
        // Group size is shown with a 人团 suffix; for example, a group number of 3 reads 3人团.
        viewHolder.activityTypeView.setText(data.get(position).getGroupNumber() + "人团");
        viewHolder.oriPriceView.setText("单人价￥" + data.get(position).getSinglePrice());
        viewHolder.priceView.setText("￥" + data.get(position).getPrice());
        // The listener reports the position captured at bind time, and each rebind replaces the
        // holder's previous listener.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return data.size();
    }

    public class GroupBookingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView activityTypeView;
        public TextView priceView;
        public TextView oriPriceView;
        public ImageView imageView;
        public View rootView;

        public GroupBookingViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.group_booking_list_item_name);
            activityTypeView = itemView.findViewById(R.id.group_booking_list_item_activityType);
            priceView = itemView.findViewById(R.id.group_booking_list_item_price);
            oriPriceView = itemView.findViewById(R.id.group_booking_list_item_oriprice);
            imageView = itemView.findViewById(R.id.group_booking_list_item_img);
            rootView = itemView;
        }
    }

}
