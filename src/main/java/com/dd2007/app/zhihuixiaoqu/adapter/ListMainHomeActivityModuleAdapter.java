/*
 * Shows a list of home-page activity images. Each item is a drawable resource id, drawn as the
 * background of the row's image view, and the context given at construction is used to resolve
 * those ids.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

public class ListMainHomeActivityModuleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        bindModule(baseViewHolder, integer);
    }

    public ListMainHomeActivityModuleAdapter(Context context) {
        super(R.layout.activity_module_item);
        this.context = context;
    }

    /**
     * 绑定活动模块
     *
     * @param baseViewHolder
     * @param integer
     */
    protected void bindModule(BaseViewHolder baseViewHolder, Integer integer) {
        ImageView view = baseViewHolder.getView(R.id.image);
        // The Integer item is used directly as a drawable resource id. An id with no matching
        // drawable makes getDrawable throw Resources.NotFoundException.
        view.setBackground(context.getDrawable(integer));
    }
}
