/*
 * Binds unused coupon rows of PreferentialListBean through BaseQuickAdapter. convert casts each
 * item, and bindItem builds the type label and validity text, then sets the amount, threshold,
 * type, time and shop name.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

/**
 * 优惠券-未使用
 */
public class ListCouponAdapter extends BaseQuickAdapter {

    public ListCouponAdapter(){

        super(R.layout.listitem_coupon,null);
    }

       @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PreferentialListBean) item);
    }


    protected void bindItem(BaseViewHolder helper, PreferentialListBean bean) {

        String couponType = "";

        // Types 1, 2 and 3 map to the shop, goods and platform coupon labels; any other value
        // leaves the label empty.
        switch (bean.getPreferentialType()){
            case 1:
                couponType = "店铺优惠券";
                break;
            case 2:
                couponType = "商品优惠券";
                break;
            case 3:
                couponType = "平台优惠券";
                break;
             default:
              break;
        }

        String time = "";

        // CouponEffective must be non-null. A value of 2 means validity counted from receipt, so a
        // CeDateNum of 7 gives 领取后7天有效; any other value shows startDate-endDate.
        if(bean.getCouponEffective().equals("2")){
            time = "领取后"+bean.getCeDateNum()+"天有效";
        }else{
            time = bean.getStartDate()+"-"+bean.getEndDate();
        }

        helper
                .setText(R.id.tv_preferentialAmount,"¥"+bean.getPreferentialAmount())
                .setText(R.id.tv_preferentialName,"满"+bean.getMinimumAmount()+"可用")
                .setText(R.id.tv_preferentialType,couponType)
                .setText(R.id.tv_preferentialTime,time)
                .setText(R.id.tv_shopName,bean.getShopName());


        // Clicks on tv_goto are routed to the adapter's item-child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.tv_goto);
    }


}
