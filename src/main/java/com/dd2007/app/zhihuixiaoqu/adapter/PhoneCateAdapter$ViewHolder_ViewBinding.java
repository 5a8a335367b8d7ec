/*
 * ButterKnife binding for PhoneCateAdapter.ViewHolder. The constructor finds the title TextView
 * and icon ImageView in the row view and assigns them to the holder, and throws if either view is
 * missing or has the wrong type. unbind clears both fields.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class PhoneCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneCateAdapter.ViewHolder target;

  @UiThread
  public PhoneCateAdapter$ViewHolder_ViewBinding(PhoneCateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_enterTitle, "field 'tv_title'", TextView.class);
    target.img_enter = Utils.findRequiredViewAsType(source, R.id.img_enter, "field 'img_enter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCateAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_enter = null;
  }
}
