/*
 * Looks up the recyclerView and smartRefresh views in source and assigns them to the activity's
 * fields after the base binding has run. On unbind it nulls both fields before handing over to the
 * base unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeHistoryActivity target;

  @UiThread
  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if either id is missing from the layout. A layout
    // change that drops one of them therefore shows up here, not as a null field later.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSmartRefresh = null;

    super.unbind();
  }
}
