/*
 * Binds DDBleShareDialog's annotated fields to views found in the given root and routes the cancel
 * and share taps to its onViewClicked. The constructor looks up each view by id and throws if a
 * view is missing or has the wrong type. unbind() undoes this by clearing the fields and removing
 * the click listeners. The two clickable views are kept in fields so that their listeners can be
 * removed later.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class DDBleShareDialog_ViewBinding implements Unbinder {
  private DDBleShareDialog target;

  private View cancelView;

  private View shareView;

  @UiThread
  public DDBleShareDialog_ViewBinding(DDBleShareDialog target, View source) {
    this.target = target;

    target.mInputDays = Utils.findRequiredViewAsType(source, R.id.input_days, "field 'mInputDays'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_keys_cancle, "field 'mTvShareKeysCancle' and method 'onViewClicked'");
    target.mTvShareKeysCancle = Utils.castView(view, R.id.tv_share_keys_cancle, "field 'mTvShareKeysCancle'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_keys_share, "field 'mTvShareKeysShare' and method 'onViewClicked'");
    target.mTvShareKeysShare = Utils.castView(view, R.id.tv_share_keys_share, "field 'mTvShareKeysShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
    target.mInputDaysLayout = Utils.findRequiredViewAsType(source, R.id.input_days_layout, "field 'mInputDaysLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDBleShareDialog target = this.target;
    // A second call throws, because the first call already cleared target; the dialog calls unbind
    // once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputDays = null;
    target.mTvShareKeysCancle = null;
    target.mTvShareKeysShare = null;
    target.mInputPhone = null;
    target.mInputDaysLayout = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
