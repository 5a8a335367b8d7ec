/*
 * Binds one store's part of an order: the shop name, the coupon text, and a nested list of its
 * products, each bound by OrderShopsItemAdapter. When editable, tappable delivery-method and
 * coupon rows open popups. A choice is written back into the CosOrderInfoBean, the row is rebound
 * with notifyItemChanged, and the view's requestSettlement is called. When not editable, both
 * selectors are hidden and an icon shows the order's delivery type. Those popup callbacks call the
 * listener directly, so editable rows need the two-argument constructor.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.confirm_orders.ConfirmOrdersContract;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.zhihuixiaoqu.view.popup.BasePopupWindow;
import com.dd2007.app.zhihuixiaoqu.view.popup.DiscountPopup;
import com.dd2007.app.zhihuixiaoqu.view.popup.SendWayPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */

public class OrdersItemAdapter extends BaseQuickAdapter<CosOrderInfoBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor; the no-argument one keeps false, which gives the
     * read-only layout with a delivery icon.
     */
    private boolean editable = false;
    private ConfirmOrdersContract.ConfirmOrdersView listener;//观察者
    /**
     * These three fields are shared by all rows and overwritten on each bind; the coupon click
     * handler uses the list and index captured when its row was bound.
     */
    private List<PreferentialListBean> preferentialList;
    private String discountId;
    private int discountIndex;
    private String noDiscountText = "不使用优惠卷";
    /**
     * Overwritten on every bind with the row view's context. The click handlers cast it to
     * Activity to reach the decor view, so the list must be shown inside an Activity.
     */
    Context context;

    public OrdersItemAdapter() {
        super(R.layout.item_orders);
    }

    public OrdersItemAdapter(boolean editable, ConfirmOrdersContract.ConfirmOrdersView listener) {
        super(R.layout.item_orders);
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, CosOrderInfoBean item) {
        // Captured at bind time; the popup callbacks use it to rebind this row after a choice.
        int position = helper.getAdapterPosition();
        context = helper.itemView.getContext();
        helper.setText(R.id.storeName, item.getShopName());

        TextView tv_Discounts = helper.getView(R.id.tv_Discounts);
        String preferentialContent = item.getPreferentialContent();

        //优惠卷文本
        if (TextUtils.isEmpty(preferentialContent)) {
            tv_Discounts.setText(noDiscountText);
        } else {
            tv_Discounts.setText(preferentialContent);
        }
        EditText et_ClientMessage = helper.getView(R.id.et_ClientMessage);

        //用户备注
        LinearLayout rl_ClientMessage = helper.getView(R.id.ll_ClientMessage);
        // The remark row is hidden on every bind, in both modes.
        rl_ClientMessage.setVisibility(View.GONE);

        //订单内部商品类
        RecyclerView ordersRecycleView = helper.getView(R.id.ordersRecycleView);

        // Each bind gives the nested list a new vertical layout manager built on the application
        // context.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(BaseApplication.getContext());
        //给RecyclerView 添加布局管理器
        ordersRecycleView.setLayoutManager(manager);


        //配送方式
        LinearLayout ll_sendWay = helper.getView(R.id.ll_sendWay);

        //优惠方式
        LinearLayout ll_DiscountsWay = helper.getView(R.id.ll_DiscountsWay);

        if (editable) {

            //配送方式相关
            //满足条件显示配送方式选项
            if (TextUtils.isEmpty(item.getSource()) || item.getSource().equals("01")){
                ll_sendWay.setVisibility(View.GONE);
            }else {
                String seltctText = "请选择配送方式";
                // "1", "2" and "3" map to the three labels. Any other value keeps the prompt text,
                // e.g. "0" shows 请选择配送方式.
                switch (item.getSelectDistributionType()) {//当前配送方式字符串
                    case "1":
                        seltctText = "快递";
                        break;
                    case "2":
                        seltctText = "到店";
                        break;
                    case "3":
                        seltctText = "上门";
                }
                helper.setText(R.id.tv_distribution, seltctText);
                ll_sendWay.setVisibility(View.VISIBLE);
                //选择配送方式
                ll_sendWay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup gets the delivery types the order allows and the one currently
                        // chosen.
                        SendWayPopup sendWayPopup = new SendWayPopup(context, item.getDistributionType(),item.getSelectDistributionType());
                        sendWayPopup.setListener(new SendWayPopup.OnSendWaySelectListener() {
                            @Override
                            public void onSelect(String sendWayInfo) {
                                // Write the choice first, so the rebind shows the new label and
                                // the settlement request sees it.
                                item.setSelectDistributionType(sendWayInfo);
                                notifyItemChanged(position);
                                listener.requestSettlement();
                            }
                        });
                        sendWayPopup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                });

            }

            //优惠卷相关
            preferentialList = item.getPreferentialList();

            if (preferentialList != null) {
                ll_DiscountsWay.setVisibility(View.VISIBLE);

                //优惠卷列表加上一个“无优惠”
                PreferentialListBean preferentialListBean = new PreferentialListBean();
                // An empty bean is appended to a copy of the item's list to stand for "no coupon".
                preferentialList = new ArrayList<>(preferentialList);
                preferentialList.add(preferentialListBean);

                //确定默认选择项index
                //判断状态
                discountId = item.getDiscountId();


                // A matching id sets the index but the loop goes on. A "-1" id jumps to the blank
                // entry and stops: with 2 coupons the size is 3, so the index is 2 on the first
                // pass. If nothing matches and the id is not "-1", discountIndex keeps the value
                // left by the previous bind.
                for (int index = 0; index < preferentialList.size(); index++) {
                    //判断是否有选择
                    if (TextUtils.equals(discountId, preferentialList.get(index).getId())) {
                        discountIndex = index;
                    } else if ("-1".equals(discountId)) {
                        // size - 1 is the appended empty bean, e.g. 3 coupons plus the blank
                        // give size 4 and index 3.
                        discountIndex = preferentialList.size() - 1;
                        break;
                    }
                }
            } else {
                ll_DiscountsWay.setVisibility(View.GONE);
            }


            // Final copies are needed because the shared fields are overwritten by the binds of
            // later rows before this row's click happens.
            final List<PreferentialListBean> rowPreferentialList = preferentialList;
            final int rowDiscountIndex = discountIndex;
            //选择优惠卷
            ll_DiscountsWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens on the list and index captured when this row was bound.
                    final BasePopupWindow basePopupWindow = new DiscountPopup(context, rowPreferentialList, false, rowDiscountIndex);
                    ((DiscountPopup) basePopupWindow).setListener(new DiscountPopup.OnDiscountSelectListener() {
                        @Override
                        public void onSelect(PreferentialListBean listBean) {

                            // A null choice means no coupon. Both ids become "-1", which the index
                            // loop maps to the blank last entry on the next bind.
                            if (listBean != null) {
                                discountId = listBean.getId();
                                item.setDiscountId(listBean.getId());
                                item.setMarketDiscountId(listBean.getCouponId());
                            } else {
                                item.setDiscountId("-1");
                                item.setMarketDiscountId("-1");
                            }
                            notifyItemChanged(position);
                            listener.requestSettlement();
                            // The popup is dismissed only after the item is updated and settlement
                            // is requested.
                            basePopupWindow.dismiss();
                        }
                    });
                    basePopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                }
            });

        } else {
            //不可编辑时不显示配送方式
            ll_sendWay.setVisibility(View.GONE);
            //不可编辑时不显示优惠卷
            ll_DiscountsWay.setVisibility(View.GONE);

            // The shop icon is the default. "1" gives the express icon, "3" the home-delivery
            // icon, and "2", empty or any other value the shop icon.
            int rid = R.mipmap.ic_shop_details_shop;
            if (TextUtils.isEmpty(item.getDistributionType())){
                rid = R.mipmap.ic_shop_details_shop;
            }else {
                switch (item.getDistributionType()){
                    case "1"://快递
                        rid = R.mipmap.ic_shop_details_kuaidi;
                        break;
                    case "2"://到店
                        rid = R.mipmap.ic_shop_details_shop;
                        break;
                    case "3"://上门
                        rid = R.mipmap.ic_shop_details_shangmen;
                        break;
                }
            }
            helper.setImageResource(R.id.iv_distributionType, rid);

        }
        //商品列表
        OrderShopsItemAdapter orderShopsItemAdapter = new OrderShopsItemAdapter();
        ordersRecycleView.setAdapter(orderShopsItemAdapter);
        orderShopsItemAdapter.setNewData(item.getItems());
    }
}
