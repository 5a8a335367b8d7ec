/*
 * Binds UserHomeErrorDialog's annotated fields to views found in the given root and routes the
 * cancel and reload taps to its onViewClicked. The constructor looks up each view by id and throws
 * if a view is missing or has the wrong type. unbind() undoes this by clearing the fields and
 * removing the click listeners. The two clickable views are kept in fields so that their listeners
 * can be removed later.
 */
package com.dd2007.app.zhihuixiaoqu.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class UserHomeErrorDialog_ViewBinding implements Unbinder {
  private UserHomeErrorDialog target;

  private View cancelView;

  private View reloadView;

  @UiThread
  public UserHomeErrorDialog_ViewBinding(UserHomeErrorDialog target, View source) {
    this.target = target;

    // These three views are looked up for display only; no listeners are attached to them, but
    // binding still fails if any one is missing.
    target.mImgIconUserHome = Utils.findRequiredViewAsType(source, R.id.img_icon_user_home, "field 'mImgIconUserHome'", ImageView.class);
    target.mTvTitleUserHomeError = Utils.findRequiredViewAsType(source, R.id.tv_title_user_home_Error, "field 'mTvTitleUserHomeError'", TextView.class);
    target.mTvCauseUserHome = Utils.findRequiredViewAsType(source, R.id.tv_cause_user_home, "field 'mTvCauseUserHome'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancle_user_home, "field 'mCancleUserHome' and method 'onViewClicked'");
    target.mCancleUserHome = Utils.castView(view, R.id.cancle_user_home, "field 'mCancleUserHome'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap on
    // cancel or reload reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reloadBtn_user_home, "field 'mReloadBtnUserHome' and method 'onViewClicked'");
    target.mReloadBtnUserHome = Utils.castView(view, R.id.reloadBtn_user_home, "field 'mReloadBtnUserHome'", TextView.class);
    reloadView = view;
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
    UserHomeErrorDialog target = this.target;
    // A second call throws, because the first call already cleared target; the dialog calls unbind
    // once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIconUserHome = null;
    target.mTvTitleUserHomeError = null;
    target.mTvCauseUserHome = null;
    target.mCancleUserHome = null;
    target.mReloadBtnUserHome = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
