package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopDetailsBean;

import java.util.List;

/**
 * One page per product image, filling the page (center crop). A tap on a page reports the list and
 * the page index to the listener.
 */
public class CenterCropImagePagerAdapter extends ImagePagerAdapter {

    /**
     * images may be null; the pager is then empty until setData.
     */
    public CenterCropImagePagerAdapter(Context context, List<ShopDetailsBean.DataBean.PathsBean> images) {
        super(context, images);
    }

    @Override
    protected void showImage(ImageView imageView, String path) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView.getContext()).load(path)
                .apply(new RequestOptions().error(R.mipmap.img_is_none).centerCrop())
                .into(imageView);
    }
}
