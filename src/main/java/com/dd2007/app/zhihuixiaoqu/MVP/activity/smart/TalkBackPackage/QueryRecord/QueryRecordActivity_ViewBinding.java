/*
 * Binds the activity's two tab labels and container after the base binding runs, sending both tab
 * clicks to onViewClicked through debouncing listeners. It keeps each clicked view so unbind can
 * detach its listener, clears the activity's fields, and lets the base class unbind last. A second
 * unbind throws because target is nulled first.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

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

  private View openRecordsView;

  private View callRecordsView;

  @UiThread
  public QueryRecordActivity_ViewBinding(QueryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The failure message names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
    target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
    openRecordsView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_records, "field 'tvCallRecords' and method 'onViewClicked'");
    target.tvCallRecords = Utils.castView(view, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
    callRecordsView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenRecords = null;
    target.tvCallRecords = null;
    target.mFrameLayout = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    openRecordsView.setOnClickListener(null);
    openRecordsView = null;
    callRecordsView.setOnClickListener(null);
    callRecordsView = null;

    // Base bindings are cleared last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
