/*
 * Binds flash-sale search results of VieBuyingListBean.DataBean through BaseQuickAdapter. bindItem
 * first chooses which counters, original price and button text to show from isStart and isRemind.
 * It then sets the texts and loads the image with Glide. Finally it registers the button as a
 * child click, which is handled by the listener set on the adapter.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.VieBuyingListBean;

public class ListVieBuyingSearchAdapter extends BaseQuickAdapter {


    public ListVieBuyingSearchAdapter() {
        super(R.layout.listitem_viebuying_search, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (VieBuyingListBean.DataBean) item);
    }


    protected void bindItem(BaseViewHolder helper, VieBuyingListBean.DataBean bean) {

        Context context = helper.itemView.getContext();

        ImageView ivImagePath = helper.getView(R.id.iv_imagePath);

        TextView tvBuyNum = helper.getView(R.id.tv_buyNum);
        TextView tvFollowNum = helper.getView(R.id.tv_followNum);

        TextView tvButton = helper.getView(R.id.tv_button);

        TextView tvOriPrice = helper.getView(R.id.tv_oriPrice);

        // Adds strike-through to the paint's existing flags.
        tvOriPrice.getPaint().setFlags(tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // An isStart of 1 shows the bought count and the struck-through original price with the
        // 马上抢 button. Any other value shows the follower count and a remind toggle instead.
        if (bean.getIsStart() == 1) {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvFollowNum.setVisibility(View.GONE);
            tvOriPrice.setVisibility(View.VISIBLE);

            tvButton.setText("马上抢");
        } else {
            tvBuyNum.setVisibility(View.GONE);
            tvFollowNum.setVisibility(View.VISIBLE);
            tvOriPrice.setVisibility(View.GONE);
            // An isRemind of 0 offers 提醒我; any other value offers 取消提醒.
            if (bean.getIsRemind() == 0) {
                tvButton.setText("提醒我");
            } else {
                tvButton.setText("取消提醒");
            }
        }

        // Both counters and the original price are always filled, including the views hidden
        // above, so each view holds this item's value whichever one is visible.
        helper
                .setText(R.id.tv_itemName, bean.getItemName())
                .setText(R.id.tv_buyNum, "已抢" + bean.getBuyNum() + "件")
                .setText(R.id.tv_followNum, bean.getFollowNum() + "人关注")
                .setText(R.id.tv_price, "¥" + bean.getPrice())
                .setText(R.id.tv_oriPrice, "¥" + bean.getOriPrice());


        // The same img_is_none image stands in while the image loads and when the load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.img_is_none);
        options.placeholder(R.mipmap.img_is_none);
        Glide.with(context).load(bean.getImagePath()).apply(options).into(ivImagePath);


        // Clicks on the button reach the item-child click listener registered on the adapter,
        // which can tell 马上抢 from a remind toggle by the item's isStart.
        helper.addOnClickListener(R.id.tv_button);
    }


}
