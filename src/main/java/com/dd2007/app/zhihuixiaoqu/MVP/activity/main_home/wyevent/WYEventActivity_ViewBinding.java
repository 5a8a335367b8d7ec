/*
 * Butter Knife binding for WYEventActivity. The constructor finds the recycler view in the source
 * view and assigns it to the activity field. unbind clears that field once and then delegates to
 * the base binding.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class WYEventActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WYEventActivity target;

  @UiThread
  public WYEventActivity_ViewBinding(WYEventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WYEventActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
