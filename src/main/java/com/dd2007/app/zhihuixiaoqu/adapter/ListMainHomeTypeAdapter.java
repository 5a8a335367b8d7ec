/*
 * Shows home-page type entries, each with an icon resource and a title read directly from
 * MainHomeTypeBean fields. The data is given at construction.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

public class ListMainHomeTypeAdapter extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder> {

    private String selectedType = "";

    public ListMainHomeTypeAdapter(@Nullable List<MainHomeTypeBean> data) {
        super(R.layout.listitem_main_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainHomeTypeBean s) {
        bindType(baseViewHolder, s);
    }

    /**
     * 类型绑定
     *
     * @param baseViewHolder
     * @param s
     */
    protected void bindType(BaseViewHolder baseViewHolder, MainHomeTypeBean s) {
        baseViewHolder.setImageResource(R.id.iv_type, s.image);
        baseViewHolder.setText(R.id.tv_type, s.title);
    }

    /**
     * Stores the type and asks only the row at index 3 to rebind. bindType itself draws just the
     * image and the title.
     */
    public void setSelectedType(String type) {
        selectedType = type;
        notifyItemChanged(3);
    }


}
