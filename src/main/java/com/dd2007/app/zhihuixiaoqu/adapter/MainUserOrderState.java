/*
 * Shows order-state entries as an icon and a title, reading the image resource id and the title
 * directly from each MainHomeTypeBean's public fields.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

/**
 * 订单状态的Adapter
 * MainUserOrderState
 */
public class MainUserOrderState extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder>{

    public MainUserOrderState(@Nullable List<MainHomeTypeBean> data) {
        super(R.layout.listitem_order_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {
        fillOrderState(helper,item);
    }

    protected void fillOrderState(BaseViewHolder helper, MainHomeTypeBean item) {
        // item.image must be a drawable resource id, because setImageResource takes an id and not
        // an image.
        helper.setImageResource(R.id.iv_type,item.image);
        helper.setText(R.id.tv_type,item.title);
    }

}
