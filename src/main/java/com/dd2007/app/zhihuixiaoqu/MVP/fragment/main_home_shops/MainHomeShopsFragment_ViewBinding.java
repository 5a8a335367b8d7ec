/*
 * ButterKnife view binding for MainHomeShopsFragment: the constructor looks up the RecyclerView in
 * the inflated layout and assigns it to the fragment, and unbind clears that reference.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_home_shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MainHomeShopsFragment_ViewBinding implements Unbinder {
  private MainHomeShopsFragment target;

  @UiThread
  public MainHomeShopsFragment_ViewBinding(MainHomeShopsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or the view with that id is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeShopsFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
