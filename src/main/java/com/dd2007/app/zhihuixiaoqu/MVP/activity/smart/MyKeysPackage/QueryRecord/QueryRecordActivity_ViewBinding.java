/*
 * Binds QueryRecordActivity's two tab text views and its container FrameLayout from the inflated
 * view by id, and sends clicks on both tabs to onViewClicked through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners and then calling the base unbind. A second
 * unbind throws IllegalStateException.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QueryRecordActivity target;

  /**
   * Holds the clicked views so unbind can detach their listeners after the activity's fields have
   * been nulled.
   */
  private View viewOpenRecords;

  private View viewShareRecords;

  @UiThread
  public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
    target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
    viewOpenRecords = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_records, "field 'tvShareRecords' and method 'onViewClicked'");
    target.tvShareRecords = Utils.castView(view, R.id.tv_share_records, "field 'tvShareRecords'", TextView.class);
    viewShareRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QueryRecordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenRecords = null;
    target.tvShareRecords = null;
    target.mFrameLayout = null;

    viewOpenRecords.setOnClickListener(null);
    viewOpenRecords = null;
    viewShareRecords.setOnClickListener(null);
    viewShareRecords = null;

    super.unbind();
  }
}
