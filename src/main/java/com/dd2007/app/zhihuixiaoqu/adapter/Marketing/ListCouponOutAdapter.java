/*
 * Binds used or expired coupon rows of PreferentialListBean through BaseQuickAdapter. bindItem
 * builds the same type label and validity text as the unused list and fills the text fields. It
 * then picks a status stamp image from stateX. No child click is registered for these rows.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

/**
 * 优惠券-已使用/已过期
 */
public class ListCouponOutAdapter extends BaseQuickAdapter {

    public ListCouponOutAdapter(){

        super(R.layout.listitem_coupon_out,null);
    }

       @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PreferentialListBean) item);
    }


    protected void bindItem(BaseViewHolder helper, PreferentialListBean bean) {

        // The context comes from the row's own view and is used only to load the stamp drawables.
        Context context = helper.itemView.getContext();

        String couponType = "";

        // Types 1 to 3 give the shop, goods or platform label; any other value leaves the label
        // empty.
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

        // A CouponEffective of 2 shows the days valid after receipt, for example 领取后5天有效 for 5.
        // Any other value shows the start and end dates joined by a hyphen, and a null value
        // cannot be handled here.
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



        ImageView imageView = helper.getView(R.id.iv_coupon_type);

        // A stateX of 3 shows the ic_coupon_out stamp and 2 shows the ic_coupon_use stamp; any
        // other value leaves whatever image the view already holds.
        if(bean.getStateX() == 3){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_coupon_out));
        }else if(bean.getStateX() == 2){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_coupon_use));
        }
    }


}
