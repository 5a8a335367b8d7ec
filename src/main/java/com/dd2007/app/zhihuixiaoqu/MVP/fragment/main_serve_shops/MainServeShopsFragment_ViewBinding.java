/*
 * Looks up the fragment's recyclerView in the inflated layout, assigns it to the fragment's field,
 * and clears that field again on unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MainServeShopsFragment_ViewBinding implements Unbinder {
  private MainServeShopsFragment target;

  @UiThread
  public MainServeShopsFragment_ViewBinding(MainServeShopsFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServeShopsFragment target = this.target;
    // Clearing target below makes a second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
