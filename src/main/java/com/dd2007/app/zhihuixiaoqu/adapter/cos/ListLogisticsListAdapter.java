/*
 * Binds one logistics package per row: the delivery order id of its first waybill, a nested list
 * of its last two track entries, and a 5-column grid of its item images. Tapping a track entry
 * opens LogisticsInfoActivity with the whole package bean as an extra. The copy button goes to
 * this adapter's child-click listener. The nested adapters and layout managers are created anew on
 * every bind.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo.LogisticsInfoActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;

import java.util.ArrayList;
import java.util.List;

public class ListLogisticsListAdapter extends BaseQuickAdapter {
    public ListLogisticsListAdapter() {
        super(R.layout.listitem_logistics_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CosLogisticsListResponse.DataBean bean = (CosLogisticsListResponse.DataBean) item;
        bindLogistics(helper, bean);
    }

    protected void bindLogistics(BaseViewHolder helper, CosLogisticsListResponse.DataBean bean) {
        Context context = helper.itemView.getContext();

        List<CosLogisticsListResponse.DataBean.WaybillCodeBean> waybillCode = bean.getWaybillCode();
        // Only the first waybill is shown, and an empty waybill list throws here.
        helper.setText(R.id.tv_logistics_no, "京东配送" + waybillCode.get(0).getDeliveryOrderId());

        // show the latest track entry, plus the one before it when there are two or more
        List<CosLogisticsListResponse.DataBean.OrderTrackBean> orderTrack = bean.getOrderTrack();
        List<CosLogisticsListResponse.DataBean.OrderTrackBean> trackList = new ArrayList<>();
        // Example: with five track entries, trackList holds entry 4 and then entry 3. With one
        // entry it holds only that entry, and with none it stays empty.
        if (orderTrack.size() > 0) {
            trackList.add(orderTrack.get(orderTrack.size() - 1));
        }
        if (orderTrack.size() >= 2) {
            trackList.add(orderTrack.get(orderTrack.size() - 2));
        }

        RecyclerView rv_logistics = helper.getView(R.id.rv_logistics);
        // Replacing the layout manager and adapter on each bind means a recycled row never shows
        // another package's entries.
        rv_logistics.setLayoutManager(new LinearLayoutManager(context));
        ListLogisticsInfoAdapter logisticsAdapter = new ListLogisticsInfoAdapter();
        rv_logistics.setAdapter(logisticsAdapter);

        logisticsAdapter.setNewData(trackList);
        // Every track row opens the same details screen, and the clicked position is not used.
        // putExtra with this bean compiles only if DataBean is Serializable or Parcelable.
        logisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, LogisticsInfoActivity.class);
                intent.putExtra("logisticsInfoBean", bean);
                context.startActivity(intent);
            }
        });

        RecyclerView rv_shopimgs = helper.getView(R.id.rv_shopimgs);
        // Five image cells per grid row.
        rv_shopimgs.setLayoutManager(new GridLayoutManager(context, 5));
        GridShowImageAdapter showimgAdapter = new GridShowImageAdapter();
        rv_shopimgs.setAdapter(showimgAdapter);
        List<CosLogisticsListResponse.DataBean.ItemBean> item = bean.getItem();
        List<String> itemPath = new ArrayList<>();
        // Copies each item's image path in order, because GridShowImageAdapter expects plain URL
        // strings.
        for (int i = 0; i < item.size(); i++) {
            itemPath.add(item.get(i).getItemPath());
        }
        showimgAdapter.setNewData(itemPath);

        // Copy taps go to the outer adapter's child-click listener; nothing is copied in this
        // method.
        helper.addOnClickListener(R.id.tv_copy);
    }
}
