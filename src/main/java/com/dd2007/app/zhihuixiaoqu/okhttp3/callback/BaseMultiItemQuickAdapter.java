package com.dd2007.app.zhihuixiaoqu.okhttp3.callback;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

/**
 * A several-layout adapter for cart rows, which are not MultiItemEntity: a row's view type is its
 * activity type (3 is a timed sale), and an activity type with no layout of its own shows with
 * the layout of type 0.
 */
public abstract class BaseMultiItemQuickAdapter extends BaseQuickAdapter {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<CosOrderInfoBean.ItemsBean> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<CosOrderInfoBean.ItemsBean> getData() {
        return super.getData();
    }

    @Override
    protected int getDefItemViewType(int position) {
        int type = Integer.parseInt(getData().get(position).getActivityType());
        return layouts.indexOfKey(type) >= 0 ? type : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
