/*
 * Renders one door guard per row, showing its name and an open-door button. The button's
 * background, text color and icon come from the user type fixed at construction: orange share
 * styling for 2, green for any other value. Taps on the button are reported through the base
 * adapter's child-click mechanism.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.smart.MyKeys;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class ListMyLocksItemAdapter extends BaseQuickAdapter {

    /**
     * The parent adapter passes in the house's isUser value here, and it stays fixed for this
     * adapter's lifetime.
     */
    private final int userType;

    public ListMyLocksItemAdapter(int userType) {
        // Data starts as null; ListMyLocksAdapter supplies the guard list with setNewData after
        // attaching this adapter.
        super(R.layout.listitem_my_locks_item, null);
        this.userType = userType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGuard(helper, (MyLocksNewBean.GuardListBean) item);
    }

    protected void bindGuard(final BaseViewHolder helper, MyLocksNewBean.GuardListBean lock) {

        Context context = helper.itemView.getContext();

        LinearLayout btn_open_door = helper.getView(R.id.btn_open_door);
        ImageView iv_open_door = helper.getView(R.id.iv_open_door);
        TextView tv_open_door = helper.getView(R.id.tv_open_door);

        // Both branches set all three views on every bind, so a recycled row never keeps the other
        // branch's style.
        if (userType == 2) {
            // 用户类型为2时，切换为橙色样式
            btn_open_door.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_orange_radius4));
            tv_open_door.setTextColor(context.getResources().getColor(R.color.themeOrange));
            iv_open_door.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_talkback_yaoshi_share));
        } else {
            // 其他用户类型，切换为绿色样式
            btn_open_door.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_green_radius4));
            tv_open_door.setTextColor(context.getResources().getColor(R.color.themeGreen));
            iv_open_door.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_talkback_yaoshi));
        }

        // Registering btn_open_door is what lets its taps reach the OnItemChildClickListener that
        // ListMyLocksAdapter sets.
        helper
                .setText(R.id.tv_guard_name, lock.getGuardName())
                .addOnClickListener(R.id.btn_open_door);
    }
}
