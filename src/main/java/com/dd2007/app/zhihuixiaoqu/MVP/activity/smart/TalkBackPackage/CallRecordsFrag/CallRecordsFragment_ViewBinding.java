/*
 * Assigns CallRecordsFragment's RecyclerView from the inflated layout when ButterKnife.bind runs
 * in onCreateView, and nulls it again on unbind. A missing or mistyped recyclerView id fails at
 * construction, and a second unbind throws because target is already null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class CallRecordsFragment_ViewBinding implements Unbinder {
  private CallRecordsFragment target;

  @UiThread
  public CallRecordsFragment_ViewBinding(CallRecordsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
