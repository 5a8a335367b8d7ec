/*
 * Looks up the four views by id in the given root view and stores them in the activity's fields.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind clears these
 * fields and then the base class bindings. It may run only once, because the target is nulled and
 * a second call throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.groupBooking;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 社区拼团
 */

public class GroupBookingActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GroupBookingActivity target;

    @UiThread
    public GroupBookingActivity_ViewBinding(GroupBookingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_booking_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.group_booking_SmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.goodsNullImg = Utils.findRequiredViewAsType(source, R.id.goods_null_img, "field 'goodsNullImg'", ImageView.class);
        target.goodsNullText = Utils.findRequiredViewAsType(source, R.id.goods_null_text, "field 'goodsNullText'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupBookingActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        target.goodsNullImg = null;
        target.goodsNullText = null;

        super.unbind();
    }
}
