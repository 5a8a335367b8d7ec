/*
 * Connects BalanceActivity's annotated view fields to the views in its layout and sends clicks on
 * the balance label and the turn-out button to onViewClicked. The constructor looks up each view
 * by id and fails if one is missing. It keeps the two clickable views so that unbind can detach
 * their listeners before clearing the fields.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class BalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private BalanceActivity target;

  private View balanceView;

  private View turnOutView;

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onViewClicked'");
    target.balance = Utils.castView(view, R.id.balance, "field 'balance'", TextView.class);
    balanceView = view;
    // The debouncing listener ignores repeat taps that come before the previous click has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_out, "field 'btn_turn_out' and method 'onViewClicked'");
    target.btn_turn_out = Utils.castView(view, R.id.btn_turn_out, "field 'btn_turn_out'", TextView.class);
    turnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.balance = null;
    target.recharge = null;
    target.btn_turn_out = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    balanceView.setOnClickListener(null);
    balanceView = null;
    turnOutView.setOnClickListener(null);
    turnOutView = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
