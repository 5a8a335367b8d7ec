/*
 * Fills the fragment's RecyclerView field from the inflated view and nulls it again on unbind. The
 * target reference also serves as the bound flag, so calling unbind a second time throws instead
 * of doing nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class OpenRecordsFragment_ViewBinding implements Unbinder {
  private OpenRecordsFragment target;

  @UiThread
  public OpenRecordsFragment_ViewBinding(OpenRecordsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
