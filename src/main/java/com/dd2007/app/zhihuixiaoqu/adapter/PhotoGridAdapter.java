package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格适配器
 * Shows the picked photos followed by an "add" cell while fewer than the maximum are picked.
 * The adapter works on the caller's list instance: the delete mark on a photo removes it from that
 * list, and a photo's position is its index in that list. setData, setList and setMediaList all
 * set the list; setMaxSelectNum and setSelectMax both set the maximum.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PHOTO = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnAddPhotoClickListener onAddPhotoClickListener;
    private OnPhotoItemClickListener onPhotoItemClickListener;

    public PhotoGridAdapter(Context context, OnAddPhotoClickListener onAddPhotoClickListener) {
        this.context = context;
        this.onAddPhotoClickListener = onAddPhotoClickListener;
    }

    public void setData(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setList(List<LocalMedia> list) {
        setData(list);
    }

    public void setMediaList(List<LocalMedia> list) {
        setData(list);
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setMaxSelectNum(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setSelectMax(int selectMax) {
        setMaxSelectNum(selectMax);
    }

    public void setOnItemClickListener(OnPhotoItemClickListener listener) {
        this.onPhotoItemClickListener = listener;
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.griditem_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.with(context).clear(holder.photo);
            holder.photo.setImageResource(R.mipmap.ic_add_photo);
            holder.delete.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPhotoClickListener != null) {
                        onAddPhotoClickListener.onAddPhotoClick();
                    }
                }
            });
            return;
        }

        LocalMedia media = list.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.img_is_none))
                .into(holder.photo);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // A tap during the remove animation has no position any more.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoItemClickListener != null) {
                    onPhotoItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            delete = (ImageView) itemView.findViewById(R.id.iv_photo_delete);
        }
    }

    public interface OnAddPhotoClickListener {
        void onAddPhotoClick();
    }

    /**
     * A tap on a photo calls onItemClick. Its default forwards to onPhotoItemClick, so a
     * listener overrides whichever of the two it uses.
     */
    public static abstract class OnPhotoItemClickListener {
        public void onItemClick(int position, View v) {
            onPhotoItemClick(position, v);
        }

        public void onPhotoItemClick(int position, View v) {
        }
    }
}
