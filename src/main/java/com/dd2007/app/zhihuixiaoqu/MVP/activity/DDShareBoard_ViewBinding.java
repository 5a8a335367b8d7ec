/*
 * Wires DDShareBoard's views by id in the constructor. Three fields are looked up and cast to
 * LinearLayout, and five clickable views each get a debouncing listener that forwards to
 * onViewClicked. The clickable views are kept in fields so unbind can detach their listeners and
 * release every reference.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class DDShareBoard_ViewBinding implements Unbinder {
    private DDShareBoard shareBoard;
    private View viewShareClose;
    private View viewShareQzone;
    private View viewShareQq;
    private View viewShareWxCircle;
    private View viewShareWechat;

    @UiThread
    public DDShareBoard_ViewBinding(final DDShareBoard shareBoard, View source) {
        this.shareBoard = shareBoard;
        // findRequiredView fails with this description, which names the field and method, when the
        // id is absent from the inflated layout.
        View view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'mLlShareQq' and method 'onViewClicked'");
        shareBoard.mLlShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'mLlShareQq'", LinearLayout.class);
        viewShareQq = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so one quick double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareBoard.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onViewClicked'");
        shareBoard.mLlShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'", LinearLayout.class);
        viewShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareBoard.onViewClicked(view);
            }
        });
        // The container has no click handler, so it is only looked up and cast, and no extra view
        // reference is kept.
        shareBoard.mLlShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mLlShareContainer'", LinearLayout.class);
        // The close, moments and QZone buttons have no field on the activity; only their views are
        // kept here, so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.fl_share_close, "method 'onViewClicked'");
        viewShareClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareBoard.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "method 'onViewClicked'");
        viewShareWxCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareBoard.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_qzone, "method 'onViewClicked'");
        viewShareQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareBoard.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null shareBoard marks bindings that are already cleared, so a second unbind throws
        // instead of silently doing nothing.
        DDShareBoard activity = this.shareBoard;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulls the activity's fields and removes every listener, so the views no longer
            // reference the activity through these anonymous listeners.
            this.shareBoard = null;
            activity.mLlShareQq = null;
            activity.mLlShareWechat = null;
            activity.mLlShareContainer = null;
            this.viewShareQq.setOnClickListener(null);
            this.viewShareQq = null;
            this.viewShareWechat.setOnClickListener(null);
            this.viewShareWechat = null;
            this.viewShareClose.setOnClickListener(null);
            this.viewShareClose = null;
            this.viewShareWxCircle.setOnClickListener(null);
            this.viewShareWxCircle = null;
            this.viewShareQzone.setOnClickListener(null);
            this.viewShareQzone = null;
        }
    }
}
