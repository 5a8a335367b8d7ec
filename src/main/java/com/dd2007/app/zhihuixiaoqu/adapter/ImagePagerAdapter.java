package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per product image, shown whole (fit center). A tap on a page reports the list and the
 * page index to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<ShopDetailsBean.DataBean.PathsBean> images;
    private OnImageClickListener onImageClickListener;

    /**
     * images may be null; the pager is then empty until setImages or setData.
     */
    public ImagePagerAdapter(Context context, List<ShopDetailsBean.DataBean.PathsBean> images) {
        this.context = context;
        this.images = images == null ? new ArrayList<ShopDetailsBean.DataBean.PathsBean>() : images;
    }

    public void setImages(List<ShopDetailsBean.DataBean.PathsBean> images) {
        this.images = images == null ? new ArrayList<ShopDetailsBean.DataBean.PathsBean>() : images;
        notifyDataSetChanged();
    }

    public void setData(List<ShopDetailsBean.DataBean.PathsBean> images) {
        setImages(images);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        showImage(imageView, images.get(position).getPath());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(images, position);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Shows the image whole (fit center), with the app's placeholder.
     */
    protected void showImage(ImageView imageView, String path) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(imageView.getContext()).load(path)
                .apply(AndroidUtils.createPlaceholderOptions())
                .into(imageView);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after every data change, so a new list replaces the old pages at once.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public interface OnImageClickListener {
        void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> images, int position);
    }
}
