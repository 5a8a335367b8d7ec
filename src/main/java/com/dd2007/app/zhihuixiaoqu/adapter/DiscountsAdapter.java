/*
 * Shows coupon cards, each with amount, minimum spend, coupon type label, validity text and shop
 * name, plus one action button. The receiveMode flag, fixed at construction, decides whether the
 * button shows the claim or the use label. Every button click reports the bound coupon to the
 * listener registered with setOnCouponClickListener. A null item only logs and leaves the row as
 * it was.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.PreferentialListBean;

public class DiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    /**
     * Set once in the constructor: true puts the claim label on every row's button, false the use
     * label.
     */
    boolean receiveMode;

    public DiscountsAdapter(boolean receiveMode) {
        super(R.layout.item_discount);
        this.receiveMode = receiveMode;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreferentialListBean preferentialListBean) {
        bindPreferential(baseViewHolder, preferentialListBean);
    }

    /**
     * 优惠绑定
     *
     * @param baseViewHolder
     * @param preferentialListBean
     */
    protected void bindPreferential(BaseViewHolder baseViewHolder, PreferentialListBean preferentialListBean) {
        if (preferentialListBean != null) {
            String preferentialType = "";
            // Type codes 1, 2 and 3 map to the shop, goods and platform coupon labels. Any other
            // code keeps the empty string, so the type text is blank.
            switch (preferentialListBean.getPreferentialType()) {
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
            // Effective mode "2" means validity is counted from claiming, so ceDateNum 7 gives
            // "领取后7天有效". Any other value shows startDate and endDate joined by a hyphen.
            String effectiveDate = preferentialListBean.getCouponEffective().equals("2") ? "领取后" + preferentialListBean.getCeDateNum() + "天有效" :
                    preferentialListBean.getStartDate() + "-" + preferentialListBean.getEndDate();
            // The amount gets a yuan sign and the minimum is wrapped as "满…可用", so minimumAmount
            // 100 shows "满100可用".
            baseViewHolder.setText(R.id.tv_preferentialAmount, "¥" + preferentialListBean.getPreferentialAmount())
                    .setText(R.id.tv_preferentialName, "满" + preferentialListBean.getMinimumAmount() + "可用")
                    .setText(R.id.tv_preferentialType, preferentialType)
                    .setText(R.id.tv_preferentialTime, effectiveDate)
                    .setText(R.id.tv_shopName, preferentialListBean.getShopName());
            TextView btnReceive = baseViewHolder.getView(R.id.receive);
            if (receiveMode) {
                btnReceive.setText("领取");
            } else {
                btnReceive.setText("去使用");
            }
            // A new listener is attached on each bind, so the click captures this row's bean
            // rather than the item a recycled holder showed before.
            btnReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after binding still
                    // receives clicks. With no listener set, clicks do nothing.
                    if (listener != null) {
                        listener.onCouponClick(preferentialListBean);
                    }
                }
            });
        } else {
            Log.d("AAAAA", "优惠卷为空");
        }
    }


    /**
     * 优惠券点击事件监听
     */
    public interface OnCouponClickListener {
        /**
         * Receives the bean bound to the tapped row.
         */
        void onCouponClick(PreferentialListBean preferentialListBean);
    }

    //自定义点击事件监听
    private OnCouponClickListener listener;

    /**
     * 给外部调用的接口
     *
     * @param listener
     */
    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

}
