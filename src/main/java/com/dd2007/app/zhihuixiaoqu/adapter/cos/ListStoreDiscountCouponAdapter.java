/*
 * Binds each store coupon. It turns the numeric coupon type into a type label and builds a
 * validity text that is either a day count after claiming or a start-to-end range. It then shows
 * the amount, the content and those two texts. A tap on the claim button is passed to the screen
 * as a child click.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

/**
 * 商城店铺-优惠券
 */

public class ListStoreDiscountCouponAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    public ListStoreDiscountCouponAdapter() {
        super(R.layout.listitem_store_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        bindCoupon(helper, item);
    }

    protected void bindCoupon(BaseViewHolder helper, PreferentialListBean item) {

        String preferentialType = "";

        // 1、店铺优惠券 2、商品优惠券 3、平台优惠券
        switch (item.getPreferentialType()) {
            case 1:
                preferentialType = "店铺优惠券";
                break;
            case 2:
                preferentialType = "商品优惠券";
                break;
            case 3:
                preferentialType = "平台优惠券";
                break;
        }

        // CouponEffective 2：领取后若干天有效，其余显示起止日期
        String preferentialTime = "";
        // couponEffective must be non-null, because equals is called on it. For example, "2" with
        // ceDateNum 7 gives "领取后7天有效"; any other value gives "start-end".
        if (item.getCouponEffective().equals("2")) {
            preferentialTime = "领取后" + item.getCeDateNum() + "天有效";
        } else {
            preferentialTime = item.getStartDate() + "-" + item.getEndDate();
        }

        helper.setText(R.id.tv_preferentialAmount, item.getPreferentialAmount()) // 优惠金额
                .setText(R.id.tv_preferentialName, item.getPreferentialContent()) // 优惠名字
                .setText(R.id.tv_preferentialType, preferentialType) // 优惠类型
                .setText(R.id.tv_preferentialTime, preferentialTime) // 优惠时间
        ;

        // The screen receives the claim tap through the item-child click listener, together with
        // this row's position.
        helper.addOnClickListener(R.id.tv_get); // 领取
    }

}
