/*
 * Wires an OffLineView's fields to views found in the given source view and routes clicks on the
 * re-login text to the target's onViewClicked. The constructor does every lookup, and each
 * required lookup fails if its view is absent. unbind clears those fields and the click listener,
 * and may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class OffLineView_ViewBinding implements Unbinder {
    private OffLineView target;

    private View reLoginView;

    @UiThread
    public OffLineView_ViewBinding(final OffLineView target, View source) {
        this.target = target;

        target.mTvOfflineContent = Utils.findRequiredViewAsType(source, R.id.tv_offline_content, "field 'mTvOfflineContent'", TextView.class);
        View    view1 = Utils.findRequiredView(source, R.id.tv_off_line_re_login, "field 'mTvOffLineReLogin' and method 'onViewClicked'");
        target.mTvOffLineReLogin = Utils.castView(view1, R.id.tv_off_line_re_login, "field 'mTvOffLineReLogin'", TextView.class);
        // The re-login view is kept so unbind can remove its click listener later.
        reLoginView = view1;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so one burst of
        // taps does not run onViewClicked several times.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
        target.mRlOfflineContainer = Utils.findRequiredViewAsType(source, R.id.rl_offline_container, "field 'mRlOfflineContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OffLineView target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOfflineContent = null;
        target.mTvOffLineReLogin = null;
        target.mLlMain = null;
        target.mRlOfflineContainer = null;

        reLoginView.setOnClickListener(null);
        reLoginView = null;
    }
}
