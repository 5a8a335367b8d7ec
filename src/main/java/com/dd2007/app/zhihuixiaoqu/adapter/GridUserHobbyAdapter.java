/*
 * Shows the user's hobbies in a grid. A hobby the user has gets the green-filled background with
 * white text, and any other gets the outlined background with green text. The state comes only
 * from each UserHobbyBean's isHave flag, so toggling a hobby means changing the bean and rebinding
 * its cell.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHobbyBean;

public class GridUserHobbyAdapter extends BaseQuickAdapter<UserHobbyBean, BaseViewHolder> {

    public GridUserHobbyAdapter() {
        super(R.layout.griditem_user_hobby, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserHobbyBean userHobbyBean) {
        bindHobby(baseViewHolder, userHobbyBean);
    }

    /**
     * 绑定爱好
     *
     * @param baseViewHolder
     * @param userHobbyBean
     */
    protected void bindHobby(BaseViewHolder baseViewHolder, UserHobbyBean userHobbyBean) {
        // The context is taken from the item view, so the adapter needs none passed in.
        Context context = baseViewHolder.itemView.getContext();
        TextView tvHobby = baseViewHolder.getView(R.id.tv_hobby);
        tvHobby.setText(userHobbyBean.getHobbyName());
        // Both branches set the background and the text colour, so a recycled cell always matches
        // its current bean.
        if (userHobbyBean.isHave()) {
            baseViewHolder.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_solid_green_radius4);
            tvHobby.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            baseViewHolder.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_soild_white_storkecolor_green);
            tvHobby.setTextColor(context.getResources().getColor(R.color.themeGreen));
        }

    }
}
