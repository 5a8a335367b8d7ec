/*
 * Butter Knife binding for CosPayResultActivity. It assigns tvMoney and puts debouncing click
 * listeners on the two buttons, both of which forward to onViewClicked, where the view id picks
 * the action. Both button views are kept in fields so unbind can remove their listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.cosPayResult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CosPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CosPayResultActivity target;

    private View viewLookOrder;

    private View viewStartMain;

    @UiThread
    public CosPayResultActivity_ViewBinding(final CosPayResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // findRequiredView throws if the id is missing. The quoted string names the target method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tv_start_main, "method 'onViewClicked'");
        viewStartMain = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onViewClicked'");
        viewLookOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CosPayResultActivity target = this.target;
        // Bindings can be cleared only once: a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;

        // The listeners are removed before the view references are dropped, so the buttons no
        // longer call into the activity.
        viewStartMain.setOnClickListener(null);
        viewStartMain = null;
        viewLookOrder.setOnClickListener(null);
        viewLookOrder = null;

        super.unbind();
    }
}
