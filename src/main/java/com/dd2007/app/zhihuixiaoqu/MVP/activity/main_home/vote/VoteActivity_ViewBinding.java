/*
 * Attaches the RecyclerView from the inflated layout to VoteActivity and releases it again on
 * unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.vote;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class VoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteActivity target;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recyclerView id or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
