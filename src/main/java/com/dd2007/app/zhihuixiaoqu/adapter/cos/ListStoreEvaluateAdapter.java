/*
 * Binds each store review row. It places a nested three-column image grid in the row and fills it
 * with four entries through GridShowImage100dpAdapter.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城店铺-店铺评价
 */

public class ListStoreEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListStoreEvaluateAdapter() {
        super(R.layout.listitem_store_evaluate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindEvaluate(helper, item);
    }

    protected void bindEvaluate(BaseViewHolder helper, String item) {

        Context context = helper.itemView.getContext();

        RecyclerView rv_imgs = helper.getView(R.id.rv_imgs);
        // With three columns, the four entries set below lay out as one full row plus one cell on
        // a second row.
        rv_imgs.setLayoutManager(new GridLayoutManager(context, 3));

        // Each bind creates a new inner adapter, so a recycled row never keeps the previous row's
        // images.
        GridShowImage100dpAdapter recycleAdapter = new GridShowImage100dpAdapter();
        rv_imgs.setAdapter(recycleAdapter);

        List<String> imagesPath = new ArrayList<>();
        imagesPath.add("");
        imagesPath.add("");
        imagesPath.add("");
        imagesPath.add("");
        recycleAdapter.setNewData(imagesPath);
    }
}
