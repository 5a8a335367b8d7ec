/*
 * ButterKnife binding for NewMainServeFragment: the constructor assigns the shoppingCart,
 * topCategory and searchLayout views and wires the shoppingCart and search views to onViewClicked.
 * unbind clears those fields and removes the listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class NewMainServeFragment_ViewBinding implements Unbinder {
  private NewMainServeFragment target;

  /**
   * Kept so that unbind can detach the click listeners it set; the RecyclerView has no listener,
   * so it needs no such field.
   */
  private View shoppingCartView;
  private View searchView;

  @UiThread
  public NewMainServeFragment_ViewBinding(final NewMainServeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'shoppingCart'", LinearLayout.class);
    shoppingCartView = view;
    // Debounced listener: a click that arrives too soon after another is dropped, and the others
    // are forwarded with the tapped view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topCategory = Utils.findRequiredViewAsType(source, R.id.topCategory, "field 'topCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search, "field 'searchLayout'", LinearLayout.class);
    searchView = view;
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
    NewMainServeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingCart = null;
    target.topCategory = null;
    target.searchLayout = null;

    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
