/*
 * Butter Knife binding that wires ComplainRepairsActivity's four view fields and routes taps on
 * the time field and the submit button to its onClick. The constructor looks each view up in the
 * source layout and throws if one is missing; unbind reverses every step and may run only once per
 * binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.complain_repairs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

/**
 * ComplainRepairsActivity的UI绑定
 */
public class ComplainRepairsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ComplainRepairsActivity target;

    /**
     * Kept so unbind can detach the listeners it attached.
     */
    private View timeClickView;
    private View submitClickView;

    @UiThread
    public ComplainRepairsActivity_ViewBinding(final ComplainRepairsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        // tv_time is looked up once and serves both as the tvTime field and as a click target.
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeClickView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainRepairsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtContent = null;
        target.tvTime = null;
        target.edtPhone = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;

        super.unbind();
    }
}
