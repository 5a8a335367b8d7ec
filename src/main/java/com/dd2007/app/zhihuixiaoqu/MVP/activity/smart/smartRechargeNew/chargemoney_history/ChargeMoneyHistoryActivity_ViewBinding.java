/*
 * Looks up the R.id.recyclerView view in source and assigns it to the activity's field after the
 * base binding has run. On unbind it nulls that field before handing over to the base unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ChargeMoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeMoneyHistoryActivity target;

  @UiThread
  public ChargeMoneyHistoryActivity_ViewBinding(ChargeMoneyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeMoneyHistoryActivity target = this.target;
    // unbind works once: the first call sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
