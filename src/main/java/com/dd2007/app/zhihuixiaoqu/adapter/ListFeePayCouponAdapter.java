/*
 * Lists the property-fee coupons offered at payment, one row per coupon. Each row formats the
 * bean's fields into count, title, discount, validity range and minimum-spend text, and the
 * adapter holds no selection state.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CouponWYResponse;

public class ListFeePayCouponAdapter extends BaseQuickAdapter<CouponWYResponse.DataBean, BaseViewHolder> {

    public ListFeePayCouponAdapter() {
        super(R.layout.listitem_feepay_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponWYResponse.DataBean dataBean) {
        bindCoupon(baseViewHolder, dataBean);
    }

    /**
     * 优惠券绑定
     *
     * @param baseViewHolder
     * @param dataBean
     */
    protected void bindCoupon(BaseViewHolder baseViewHolder, CouponWYResponse.DataBean dataBean) {
        // For example, limitNum 2, discountMoney 10, minimumMoney 100 and dates A and B show "x2",
        // "¥10", "满100可用" and "A~B".
        baseViewHolder.setText(R.id.tv_coupun_num,"x" + dataBean.getLimitNum())
                .setText(R.id.tv_coupon_title,dataBean.getCouponTitle())
                .setText(R.id.tv_coupon_discountMoney,"¥" + dataBean.getDiscountMoney())
        .setText(R.id.tv_coupon_time,dataBean.getStartDate() + "~" + dataBean.getEndDate())
        .setText(R.id.tv_coupon_minimumMoney,"满" + dataBean.getMinimumMoney() + "可用");
    }
}
