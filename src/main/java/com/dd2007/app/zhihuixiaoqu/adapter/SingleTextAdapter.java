/*
 * Shows category names as single-choice text rows, drawing one row at a time as selected.
 * checkedStates runs parallel to the data. setNewData rebuilds it with the first entry selected,
 * selectItem moves the selection and redraws, and bindItem reads the entry at the row's layout
 * position to pick colors. style, 0 by default, picks the color scheme for both states.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示一段文字
 */

public class SingleTextAdapter extends BaseQuickAdapter<ShopCategoryBean.DataBean,BaseViewHolder> {

    private Context context;
    /**
     * One flag per data item, indexed by position; at most one is true.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private int style;//选中样式
    public SingleTextAdapter(int layout,Context context) {
        super(layout);
        this.context = context;
    }
    //设置选中样式
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCategoryBean.DataBean item) {

        bindItem(holder,item);
    }
    //绑定每一项
    protected void bindItem(BaseViewHolder holder, ShopCategoryBean.DataBean bean){
        holder.setText(R.id.tv_content,bean.getCategory_name());
        //根据选中状态设置颜色
        int pos = holder.getLayoutPosition();
        // Relies on checkedStates having an entry for this position, which setNewData provides for
        // data set through it.
        boolean isChecked = checkedStates.get(pos);
        if (isChecked){
            applySelectedColors(holder);
        }else {
            applyUnselectedColors(holder);
        }
    }

    @Override
    public void setNewData(@Nullable List<ShopCategoryBean.DataBean> data) {
        // Rebuilt before super.setNewData refreshes the list, so rows bound afterwards find a
        // flag. With data [A, B, C] it becomes [true, false, false]; null or empty data leaves it
        // empty.
        checkedStates.clear();
        if (data != null && !data.isEmpty()){
            for (int i = 0;i < data.size();i++){
                if (i == 0){
                    checkedStates.add(true);
                }else {
                    checkedStates.add(false);
                }
            }
        }
        super.setNewData(data);
    }
    //设置选中
    public void selectItem(int position){
        List<ShopCategoryBean.DataBean> items = getData();
        // A position outside the data leaves every flag false.
        for (int i = 0;i < items.size();i++){
            if (position == i){
                checkedStates.set(i,true);
            }else {
                checkedStates.set(i,false);
            }
        }
        notifyDataSetChanged();
    }
    //选中颜色
    private void applySelectedColors(BaseViewHolder holder){
        int textColor = ContextCompat.getColor(context,R.color.themeGreen);
        int bgColor = ContextCompat.getColor(context,R.color.white);

        // Style 0 draws selected rows as white text on green; style 1 and any other value draw
        // green text on white.
        switch (style){
            case 0:
                textColor = ContextCompat.getColor(context,R.color.white);
                bgColor = ContextCompat.getColor(context,R.color.themeGreen);
                break;
            case 1:
                textColor = ContextCompat.getColor(context,R.color.themeGreen);
                bgColor = ContextCompat.getColor(context,R.color.white);
                break;
        }
        applyColors(holder,textColor,bgColor);
    }
    //未选中颜色
    private void applyUnselectedColors(BaseViewHolder holder){
        int textColor = ContextCompat.getColor(context,R.color.black);
        int bgColor = ContextCompat.getColor(context,R.color.white);
        // Unselected text is always black. Only style 1 uses the dedicated unselected background;
        // other styles use white.
        switch (style){
            case 0:
                textColor = ContextCompat.getColor(context,R.color.black);
                bgColor = ContextCompat.getColor(context,R.color.white);
                break;
            case 1:
                textColor = ContextCompat.getColor(context,R.color.black);
                bgColor = ContextCompat.getColor(context,R.color.color_top_category_unselect_bg);
                break;
        }
        applyColors(holder,textColor,bgColor);
    }
    //设置颜色
    private void applyColors(BaseViewHolder holder, int textColor, int bgColor){
        holder.setTextColor(R.id.tv_content,textColor);

        // The background color fills the whole row view, not just the text.
        holder.itemView.setBackgroundColor(bgColor);
    }
}
