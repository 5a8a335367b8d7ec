/*
 * Binds the six receipt TextViews of MaidanPayResultActivity by id and clears them again on
 * unbind. findRequiredViewAsType fails if a view is missing or has another type, and puts the
 * quoted field name in its message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.pay.maidanPayResult;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MaidanPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity after construction.
   */
  private MaidanPayResultActivity target;

  @UiThread
  public MaidanPayResultActivity_ViewBinding(MaidanPayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPayShopname = Utils.findRequiredViewAsType(source, R.id.tv_pay_shopname, "field 'tvPayShopname'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayRealmoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_realmoney, "field 'tvPayRealmoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayIndentno = Utils.findRequiredViewAsType(source, R.id.tv_pay_indentno, "field 'tvPayIndentno'", TextView.class);
  }

  @Override
  public void unbind() {
    MaidanPayResultActivity target = this.target;
    // A second unbind throws because the first set target to null. The activity's fields are
    // cleared before the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayShopname = null;
    target.tvPayMoney = null;
    target.tvPayRealmoney = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayIndentno = null;

    super.unbind();
  }
}
