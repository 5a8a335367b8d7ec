/*
 * Connects a MyGridViewServiceAdapter.ViewHolder to its row view. The constructor looks up the
 * title text view and the R.id.img_icon image and stores them in the holder's fields, throwing if
 * either is missing or has the wrong type. unbind nulls both fields and can run only once; a
 * second call throws IllegalStateException.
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

public class MyGridViewServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGridViewServiceAdapter.ViewHolder target;

  @UiThread
  public MyGridViewServiceAdapter$ViewHolder_ViewBinding(MyGridViewServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_enter = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_enter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGridViewServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind reaches the null check and
    // throws.
    this.target = null;

    target.tv_title = null;
    target.img_enter = null;
  }
}
