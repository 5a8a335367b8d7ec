/*
 * Binds CollectMemberActivity's views with Butterknife: the constructor finds the RecyclerView and
 * both clickable views by id, and keeps the clickable ones so unbind can detach their listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CollectMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectMemberActivity target;

  private View viewStartCollect;

  private View viewAddMember;

  @UiThread
  public CollectMemberActivity_ViewBinding(final CollectMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout, so the layout must
    // contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
    viewStartCollect = view;
    // The debouncing listener drops rapid repeat clicks; both views go to the one onViewClicked,
    // which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addmember, "method 'onViewClicked'");
    viewAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CollectMemberActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewStartCollect.setOnClickListener(null);
    viewStartCollect = null;
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;

    super.unbind();
  }
}
