/*
 * Connects MonitoringDBActivity's fields and clicks to its inflated layout. The constructor looks
 * up the title, date and list views and routes the back button and the date area to onClick
 * through debouncing listeners. unbind clears all of it once. Lookups are required, so a missing
 * id fails at once with a message naming the field or method.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MonitoringDBActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a second unbind finds it null and throws.
   */
  private MonitoringDBActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View btnLeftView;

  private View llRightView;

  @UiThread
  public MonitoringDBActivity_ViewBinding(final MonitoringDBActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightDate = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tvRightDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringDBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call trips the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvRightDate = null;
    target.mRecyclerView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;

    super.unbind();
  }
}
