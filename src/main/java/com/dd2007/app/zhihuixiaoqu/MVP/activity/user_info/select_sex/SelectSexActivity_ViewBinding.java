/*
 * Connects SelectSexActivity's annotated fields and its click handler to views under a given root,
 * and later detaches them. The constructor looks up each view by id, casts it and writes it into
 * the activity, then wires both row containers to onViewClicked. unbind clears those references
 * and listeners and may run only once per binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.select_sex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectSexActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectSexActivity target;

    /**
     * Both row views are kept so that unbind can remove the click listeners from the same views
     * they were set on.
     */
    private View viewLlMale;
    private View viewLlFemale;

    @UiThread
    public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
        super(target, source);

        this.target = target;

        // The required lookups throw when source has no view with the id, so the layout and these
        // fields must match.
        target.maleMark = Utils.findRequiredViewAsType(source, R.id.maleMark, "field 'maleMark'", ImageView.class);
        viewLlMale = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onViewClicked'");
        target.llMale = Utils.castView(viewLlMale, R.id.ll_male, "field 'llMale'", FrameLayout.class);
        // The debouncing listener filters rapid repeated taps before passing the click to
        // onViewClicked.
        viewLlMale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.femaleMark = Utils.findRequiredViewAsType(source, R.id.femaleMark, "field 'femaleMark'", ImageView.class);
        viewLlFemale = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onViewClicked'");
        target.llFemale = Utils.castView(viewLlFemale, R.id.ll_female, "field 'llFemale'", FrameLayout.class);
        viewLlFemale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectSexActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maleMark = null;
        target.llMale = null;
        target.femaleMark = null;
        target.llFemale = null;
        target.tvMale = null;
        target.tvFemale = null;

        viewLlMale.setOnClickListener(null);
        viewLlMale = null;
        viewLlFemale.setOnClickListener(null);
        viewLlFemale = null;

        // The base bindings are released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
