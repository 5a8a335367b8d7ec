/*
 * Wires the four clickable areas of MainSmartDoorNewFragment's layout to its onViewClicked handler
 * and removes those listeners on unbind. The constructor throws if any id is missing from the
 * layout. Each view is kept in a field so unbind can detach its listener.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_door_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MainSmartDoorNewFragment_ViewBinding implements Unbinder {
    private MainSmartDoorNewFragment target;

    private View llQueryRecord;
    private View llMyKeys;
    private View rlKeysHome;
    private View llFaceCollect;

    @UiThread
    public MainSmartDoorNewFragment_ViewBinding(final MainSmartDoorNewFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text appears in the exception thrown when the view is absent.
        view = Utils.findRequiredView(source, R.id.ll_query_record, "method 'onViewClicked'");
        llQueryRecord = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_keys, "method 'onViewClicked'");
        llMyKeys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_keys_home, "method 'onViewClicked'");
        rlKeysHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_face_collect, "method 'onViewClicked'");
        llFaceCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing each listener stops clicks from reaching a fragment that has been unbound.
        llQueryRecord.setOnClickListener(null);
        llQueryRecord = null;
        llMyKeys.setOnClickListener(null);
        llMyKeys = null;
        rlKeysHome.setOnClickListener(null);
        rlKeysHome = null;
        llFaceCollect.setOnClickListener(null);
        llFaceCollect = null;
    }
}
