/*
 * Lists fee types as single text rows, each showing its MoneyType's type string.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MoneyType;

/**
 * 费用类型列表
 */

public class StringRecyclerAdapter extends BaseQuickAdapter<MoneyType,BaseViewHolder> {

    public StringRecyclerAdapter() {
        super(R.layout.single_txt_list,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyType item) {
        bindType(holder,item);
    }


    protected void bindType(BaseViewHolder holder, MoneyType bean){
        holder.setText(R.id.tv_content,bean.getType());
        // Registers the text as a clickable child, so taps reach the adapter's item-child click
        // listener with the row position.
        holder.addOnClickListener(R.id.tv_content);

    }
}
