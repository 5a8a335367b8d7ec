/*
 * Binds camera entries into tiles showing a snapshot image and a name, with two clickable areas
 * reported to the host. The snapshot URL is built from each item's app name and stream name, and
 * Glide loads it tied to the hosting fragment.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MonitoringBean;

/**
 * 智慧安保实时画面
 */
public class ListSmartMonitoringNewAdapter extends BaseQuickAdapter<MonitoringBean, BaseViewHolder> {
    /**
     * Passed to Glide so image requests follow the fragment's lifecycle.
     */
    private Fragment fragment;

    @Override
    protected void convert(BaseViewHolder helper, MonitoringBean item) {
        bindCamera(helper, item);
    }

    public ListSmartMonitoringNewAdapter(Fragment fragment) {
        super(R.layout.listitem_smart_monitoring_new, null);
        this.fragment = fragment;
    }

    protected void bindCamera(BaseViewHolder helper, MonitoringBean item) {
        // The path is the app name, then the stream name with .jpg added, so changing either field
        // changes which image loads.
        String imageUrl = "http://media.example/vedioFilter/ossfs/vedio/picture/"
                + item.getAppName() + "/" + item.getStreamName() + ".jpg";
        ImageView ivBg = helper.getView(R.id.iv_camera_bg);
        // Disk and memory caching are off so each bind fetches the latest snapshot rather than a stored one.
        // The gray shape shows while it loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_solid_gray)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide replaces any earlier request on the same ImageView, so a recycled tile does not
        // show the previous camera's image once this load starts.
        Glide.with(fragment).load(imageUrl).apply(options).into(ivBg);

        helper.setText(R.id.tv_camera_name, item.getName());
        // Both areas go to the host's item-child click listener, which tells them apart by view
        // id.
        helper.addOnClickListener(R.id.ll_goto_zb)
                .addOnClickListener(R.id.ll_goto_db);
    }
}
