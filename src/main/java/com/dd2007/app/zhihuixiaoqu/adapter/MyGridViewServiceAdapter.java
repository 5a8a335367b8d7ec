/*
 * Grid adapter for service categories, where each cell shows the category value as its title plus
 * an icon. A non-empty file path is loaded through Glide from the operator base URL. Otherwise the
 * icon is a local mipmap found by the category id with its image extension stripped. Cells reuse a
 * ButterKnife-bound holder kept in the view tag.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ServiceCate;
import com.dd2007.app.zhihuixiaoqu.tools.AndroidUtils;

import java.util.List;

/**
 * 服务gridview的适配器
 */
public class MyGridViewServiceAdapter extends BaseAdapter {

    private Context context;
    private List<ServiceCate.DataBean> items;



    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index it without a check.
        return items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's layout_* attributes are not applied by
            // inflate.
            view = LayoutInflater.from(context).inflate(R.layout.gridview_item_service, null);
            holder = new ViewHolder(view);
            // The holder is stored in the tag so that reused cells skip the view lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_title.setText(items.get(i).getValue());
        // A null or empty file path selects the local icon.
        if (TextUtils.isEmpty(items.get(i).getFilePath())){
            holder.img_enter.setImageResource(AndroidUtils.getMipmapId(context, AndroidUtils.stripImageExtension(items.get(i).getId())));
        }else {
            Glide.with(context)
                    .load(ApiUrls.OperatorUrls.baseUrl + items.get(i).getFilePath())
                    .into(holder.img_enter);
        }

        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.img_icon)
        ImageView img_enter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept by reference, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    public MyGridViewServiceAdapter(Context context, List<ServiceCate.DataBean> list) {
        this.context = context;
        this.items = list;

    }


}
