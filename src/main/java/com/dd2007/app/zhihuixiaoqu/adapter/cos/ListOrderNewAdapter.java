/*
 * Binds each mall order row. It takes the order's first shop entry and shows the shop name, the
 * paid total, freight, and a piece count summed from that shop's items. From orderState, the
 * shop's order-taking flag, the source and the delivery type, it picks the status text, its colour
 * and which action buttons to show. orderType adds a group-buy label. A nested list shows the
 * shop's items, and tapping any of them opens the order details. The action buttons' clicks are
 * passed to the hosting screen as child clicks carrying this row's position.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosOrderListResponse;

import java.util.List;

/**
 * 商城订单列表
 */

public class ListOrderNewAdapter extends BaseQuickAdapter<CosOrderListResponse.DataBean, BaseViewHolder> {

    /**
     * Starts with no data; rows are supplied later through the base adapter's data setters.
     */
    public ListOrderNewAdapter() {
        super(R.layout.listitem_order_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderListResponse.DataBean item) {
        bindOrder(helper, item);
    }

    /**
     * 商城订单列表
     */
    protected void bindOrder(BaseViewHolder helper, final CosOrderListResponse.DataBean item) {

        Context context = helper.itemView.getContext();

        // Only the first shop entry is shown, so shopList must hold at least one entry.
        CosOrderInfoBean cosOrderInfoBean = item.getShopList().get(0);
        List<CosOrderInfoBean.ItemsBean> itemNumList = cosOrderInfoBean.getItems();
        int itemNum = 0;
        // Adds up the quantities of the shop's items. For example, items with quantities 2 and 3
        // give "共5件商品".
        for (int i = 0; i < itemNumList.size(); i++) {
            itemNum = itemNum + itemNumList.get(i).getItemNum();
        }

        helper.setText(R.id.tv_shop_name, cosOrderInfoBean.getShopName()) // 店铺名称
                .setText(R.id.tv_order_total, "合计：¥" + item.getRecordPayPrice()) // 合计
                .setText(R.id.tv_vice_num, "共" + itemNum + "件商品") // 商品件数
                .setText(R.id.tv_record_freight, "(含运费¥" + item.getRecordFreight() + ")"); // 运费

        LinearLayout ll_btns = helper.getView(R.id.ll_btns);

        TextView tv_orderType = helper.getView(R.id.tv_orderType); // 拼团 状态
        TextView tv_kefu = helper.getView(R.id.tv_kefu); // 客服
        TextView tv_wuliu = helper.getView(R.id.tv_wuliu); // 物流按钮
        TextView tv_pingjia = helper.getView(R.id.tv_pingjia); // 评价按钮
        TextView tv_shouhuo = helper.getView(R.id.tv_shouhuo); // 确认收货按钮
        TextView tv_dingdan = helper.getView(R.id.tv_dingdan); // 商家接单
        TextView tv_xiaofeima = helper.getView(R.id.tv_xiaofeima); // 消费码
        TextView tv_fukuan = helper.getView(R.id.tv_fukuan); // 付款

        // Rows are recycled, so every button is reset here. Without this, a button shown for an
        // earlier order would stay visible on a reused row.
        tv_kefu.setVisibility(View.VISIBLE); // 默认展示
        tv_wuliu.setVisibility(View.GONE);
        tv_pingjia.setVisibility(View.GONE);
        tv_shouhuo.setVisibility(View.GONE);
        tv_dingdan.setVisibility(View.GONE);
        tv_xiaofeima.setVisibility(View.GONE);
        tv_fukuan.setVisibility(View.GONE);

        // Any orderType other than 1 to 3 leaves this empty, and the label is then hidden further
        // down.
        String typeText = "";
        if (item.getOrderType() == 1) {
            typeText = "拼团中";
        } else if (item.getOrderType() == 2) {
            typeText = "拼团成功";
        } else if (item.getOrderType() == 3) {
            typeText = "拼团失败";
        }

        String tvText = "";
        // Orange is the default for every state; only state 4 switches it to green.
        int colors = R.color.themeOrange; // 颜色
        switch (item.getOrderState()) {
            case 0: // 待付款
                tvText = "待付款";
                tv_fukuan.setVisibility(View.VISIBLE); // 显示去付款
                break;
            case 1: // 待发货
                tvText = "待发货";
                break;
            case 2: // 接单状态
                // Values of whetherToOrder other than 0, 1 and 2 leave the status text empty.
                if (cosOrderInfoBean.getWhetherToOrder() == 0) {
                    tvText = "待接单";
                } else if (cosOrderInfoBean.getWhetherToOrder() == 1) {
                    tvText = "已接单";
                    tv_dingdan.setVisibility(View.VISIBLE);
                } else if (cosOrderInfoBean.getWhetherToOrder() == 2) {
                    tvText = "待消费";
                    tv_xiaofeima.setVisibility(View.VISIBLE);
                }
                break;
            case 3: // 待收货
                tvText = "待收货";
                tv_wuliu.setVisibility(View.VISIBLE);
                // Confirm-receipt appears only when the shop's source is "02". Source must be
                // non-null here, because equals is called on it.
                if (cosOrderInfoBean.getSource().equals("02")) {
                    tv_shouhuo.setVisibility(View.VISIBLE);
                }
                break;
            case 4: // 交易成功
                tvText = "交易成功";
                colors = R.color.themeGreen; // 颜色
                // The empty check comes first so equals is never reached on a null or empty type.
                // Only type "1" adds the logistics button.
                if (TextUtils.isEmpty(cosOrderInfoBean.getDistributionType()) ? false : cosOrderInfoBean.getDistributionType().equals("1")) { // 物流
                    tv_wuliu.setVisibility(View.VISIBLE);
                }

                break;
            case 5: // 已关闭
                tvText = "已关闭";
                break;
            case 6: // 售后/退款
                tvText = "售后/退款";
                break;
        }

        if (TextUtils.isEmpty(typeText)) {
            tv_orderType.setVisibility(View.GONE);
        } else {
            tv_orderType.setVisibility(View.VISIBLE);
            tv_orderType.setText(typeText);
        }

        // The default icon stays for type "2", for any unlisted code and for an empty type.
        int sourceId = R.mipmap.ic_shop_details_shop;
        if (!TextUtils.isEmpty(cosOrderInfoBean.getDistributionType())) { // 配送类型 ：1-快递 2-到店自提 3-上门自提
            switch (cosOrderInfoBean.getDistributionType()) {
                case "1":
                    sourceId = R.mipmap.ic_shop_details_kuaidi;
                    break;
                case "3":
                    sourceId = R.mipmap.ic_shop_details_shangmen;
                    break;
            }
        }

        helper.setText(R.id.tv_order_type, tvText) // 订单类型
                .setImageResource(R.id.iv_distributionType, sourceId); // 配送类型图片

        // setTextColor needs a colour value rather than a resource ID, so the ID chosen above is
        // resolved through the resources.
        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        tv_order_type.setTextColor(mContext.getResources().getColor(colors));

        // 设置订单条目的item
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The nested list gets a fresh layout manager and adapter on every bind, so a recycled row
        // never keeps the previous order's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        final ListOrderViceNewAdapter viceAdapter = new ListOrderViceNewAdapter(context);
        // Records this order row's position on the nested adapter.
        viceAdapter.setParentPosition(helper.getAdapterPosition());
        recyclerView.setAdapter(viceAdapter);
        viceAdapter.setNewData(cosOrderInfoBean.getItems());
        // A tap on any item opens the details screen with the whole order under the extra
        // "orderInfoBean". The type of item must therefore be Serializable or Parcelable for
        // putExtra to accept it.
        viceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent viewDetail = new Intent(mContext, OrderDetailsActivity.class);
                viewDetail.putExtra("orderInfoBean", item);
                mContext.startActivity(viewDetail);
            }
        });

        // Registering these IDs sends their taps to the adapter's item-child click listener, where
        // the screen tells the buttons apart by view ID.
        helper.addOnClickListener(R.id.tv_kefu) // 客服
                .addOnClickListener(R.id.tv_wuliu) // 物流
                .addOnClickListener(R.id.tv_pingjia) // 评价
                .addOnClickListener(R.id.tv_shouhuo) // 确认收货
                .addOnClickListener(R.id.tv_dingdan) // 商家接单
                .addOnClickListener(R.id.tv_xiaofeima) // 消费码
                .addOnClickListener(R.id.tv_fukuan) // 付款
        ;

    }

}
