/*
 * Assigns the fragment's SwipeMenuRecyclerView from the inflated root by id, throwing when it is
 * missing or of the wrong type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShareRecordsFragment_ViewBinding implements Unbinder {
  private ShareRecordsFragment target;

  @UiThread
  public ShareRecordsFragment_ViewBinding(ShareRecordsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
