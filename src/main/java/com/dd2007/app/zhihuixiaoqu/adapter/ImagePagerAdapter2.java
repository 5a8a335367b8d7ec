package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per product image, filling the page (center crop). A tap on a page reports the list and
 * the page index to the listener.
 */
public class ImagePagerAdapter2 extends PagerAdapter {

    private Context context;
    private List<ShopDetailsBean.DataBean.PathsBean> images;
    private OnImageClickListener onImageClickListener;

    /**
     * images may be null; the pager is then empty until setData.
     */
    public ImagePagerAdapter2(Context context, List<ShopDetailsBean.DataBean.PathsBean> images) {
        this.context = context;
        this.images = images == null ? new ArrayList<ShopDetailsBean.DataBean.PathsBean>() : images;
    }

    public void setData(List<ShopDetailsBean.DataBean.PathsBean> images) {
        this.images = images == null ? new ArrayList<ShopDetailsBean.DataBean.PathsBean>() : images;
        notifyDataSetChanged();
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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(images.get(position).getPath())
                .apply(new RequestOptions().error(R.mipmap.img_is_none).centerCrop())
                .into(imageView);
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
