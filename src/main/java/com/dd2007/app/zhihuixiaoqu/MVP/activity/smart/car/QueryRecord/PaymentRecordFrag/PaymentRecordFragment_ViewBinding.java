/*
 * Assigns the fragment's recyclerView field from the view with that id in the inflated layout, and
 * clears it on unbind. target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class PaymentRecordFragment_ViewBinding implements Unbinder {
  private PaymentRecordFragment target;

  @UiThread
  public PaymentRecordFragment_ViewBinding(PaymentRecordFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
