/*
 * Binds a grid of recharge amount choices, each a rounded TextView whose background and text color
 * follow the item's isChoose flag. Position 5 shows the raw item text while every other position
 * adds the 元 suffix.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.RechargeMoneyItemBean;

import java.util.List;

/**
 * 充值金额分档
 */
public class ListRechargeMoneyItemAdapter extends BaseQuickAdapter<RechargeMoneyItemBean,BaseViewHolder> {

    private Context context;
    private int selectedIndex = -1;
    public ListRechargeMoneyItemAdapter(@Nullable List<RechargeMoneyItemBean> data, Context context) {
        super(R.layout.listitem_recharge_money, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoneyItemBean item) {
        bindMoneyItem(helper, item);
    }

    /**
     * Styling depends only on isChoose, so highlighting a choice means updating the flags in the
     * data and refreshing the affected rows.
     */
    protected void bindMoneyItem(BaseViewHolder helper, RechargeMoneyItemBean item) {
        TextView moneyView = helper.getView(R.id.tv_money_item);
        String text;
        // Position 5 is treated differently, e.g. 50 shows as 50元 elsewhere but as the raw text at
        // position 5; reordering the data moves that special case.
        if (helper.getAdapterPosition() != 5)
            text = item.getItemMoney() + "元";
        else
            text = item.getItemMoney();

        moneyView.setText(text);
        // A chosen item gets a solid green background with white text; an unchosen one gets a
        // green outline on white with green text.
        if (item.isChoose())
            moneyView.setBackgroundResource(R.drawable.shape_soild_greenradius4);
        else
            moneyView.setBackgroundResource(R.drawable.shape_stroke_green_soild_whiteradius4);

        if (item.isChoose())
            moneyView.setTextColor(context.getResources().getColor(R.color.white));
        else
            moneyView.setTextColor(context.getResources().getColor(R.color.themeGreen));
    }

}
