/*
 * Binds the seven views of the payment result screen from the inflated source after the base
 * binding runs. On unbind it nulls those fields before calling the base unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PayResultActivity activity;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        super(target, source);

        this.activity = target;

        // Each lookup is required, so a layout missing any of these ids, or holding a view of
        // another type, fails at bind time.
        target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.activity;
        // Clearing the activity reference makes a second unbind throw instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Fields are nulled so the activity keeps no view references after unbinding; the base
        // unbind runs only after this.
        target.mRlTime = null;
        target.ivPayResult = null;
        target.tvPayResult = null;
        target.tvPayType = null;
        target.tvMoney = null;
        target.tvProject = null;
        target.tvTime = null;

        super.unbind();
    }
}
