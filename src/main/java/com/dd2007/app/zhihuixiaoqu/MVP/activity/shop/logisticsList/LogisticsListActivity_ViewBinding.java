/*
 * Binds the RecyclerView with id recyclerView into LogisticsListActivity and clears it on unbind.
 * A second unbind throws IllegalStateException because target has already been set to null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class LogisticsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsListActivity target;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
