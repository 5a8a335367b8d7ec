/*
 * Lists the user's houses for switching. Each row is one address line with any audit suffix shown
 * in orange, and the row matching the id given through setSelectedId is marked.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;

/**
 * 切换房屋
 */

public class SwitchHouseListAdapter extends BaseQuickAdapter<UserHomeBean.DataBean,BaseViewHolder> {
    /**
     * Compared case-insensitively with each row's id. setSelectedId does not refresh the list, so
     * the mark changes only on the next bind.
     */
    private String selectedId;
    public SwitchHouseListAdapter() {
        super(R.layout.switch_house_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeBean.DataBean item) {
        bindHouse(helper,item);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    protected void bindHouse(BaseViewHolder holder, UserHomeBean.DataBean bean){
        // 1是认证审核中
        int authState = bean.getAuditState();
        // Non-empty parts are joined with no separator, in the order house, building, unit,
        // property.
        StringBuilder builder = new StringBuilder();
        //取出各部分的地址
        if (!TextUtils.isEmpty(bean.getHouseName()))
            builder.append(bean.getHouseName());
        if (!TextUtils.isEmpty(bean.getBuildingName()))
            builder.append(bean.getBuildingName());
        if (!TextUtils.isEmpty(bean.getUnitName()))
            builder.append(bean.getUnitName());
        if (!TextUtils.isEmpty(bean.getPropertyName()))
            builder.append(bean.getPropertyName());
        // Marks where the address ends, so only text appended after it is colored.
        int start = builder.length();

        switch (authState){
            case 0:

                break;
            case 1:
                builder.append("(认证审核中)");
                break;
        }
        SpannableString spannable = new SpannableString(builder);
        // The span runs from start to the end of the text. For state 1 it covers just the suffix;
        // for state 0 or any other state nothing follows start, so the span is empty.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8600")),start,spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.houseName,spannable);
        // The mark shows only when selectedId and the row's houseId are both non-empty and
        // selectedId equals the row's id, ignoring case.
        if (!TextUtils.isEmpty(selectedId) && !TextUtils.isEmpty(bean.getHouseId())
                && selectedId.equalsIgnoreCase(bean.getId())){
            holder.setVisible(R.id.switchMark,true);
        }else {
            holder.setVisible(R.id.switchMark,false);
        }
    }

}
