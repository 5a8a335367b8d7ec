/*
 * Binds MyTalkBackActivity's two RecyclerView fields from the layout through Butter Knife's
 * required-view lookup, and clears them on unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MyTalkBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTalkBackActivity target;

  @UiThread
  public MyTalkBackActivity_ViewBinding(MyTalkBackActivity target, View source) {
    // The base binding handles the inherited fields first.
    super(target, source);

    this.target = target;

    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mZZWRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zzw_recyclerView, "field 'mZZWRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTalkBackActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mZZWRecyclerView = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
