/*
 * ButterKnife binding for StoreEvaluateFragment: the constructor looks up the RecyclerView by id
 * and stores it in the fragment's field, and unbind clears it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeEvaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.dd2007.app.zhihuixiaoqu.R;

public class StoreEvaluateFragment_ViewBinding implements Unbinder {
  private StoreEvaluateFragment target;

  @UiThread
  public StoreEvaluateFragment_ViewBinding(StoreEvaluateFragment target, View source) {
    this.target = target;

    target.fragEavluateRecy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_eavluate_recy, "field 'fragEavluateRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragEavluateRecy = null;
  }
}
