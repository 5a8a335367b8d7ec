/*
 * Butter Knife binding: after the base class binds its own views, it finds the required
 * recyclerView in the source view and assigns it to the activity.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_detailed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class BalanceRecordListCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BalanceRecordListCommonActivity target;

  @UiThread
  public BalanceRecordListCommonActivity_ViewBinding(BalanceRecordListCommonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceRecordListCommonActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the base class clears its own bindings.
    target.recyclerView = null;

    super.unbind();
  }
}
