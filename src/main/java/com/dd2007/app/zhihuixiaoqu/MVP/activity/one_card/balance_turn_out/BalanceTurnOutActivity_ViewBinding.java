/*
 * Butter Knife binding for BalanceTurnOutActivity. The constructor finds each required view in the
 * source, assigns it to the activity's field, and connects the card row and the turn-out button to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and both
 * listeners, and it rejects a second call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.balance_turn_out;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class BalanceTurnOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BalanceTurnOutActivity target;

  /**
   * Kept so that unbind can remove the card row's click listener.
   */
  private View layoutTurnOutCardView;

  /**
   * Kept so that unbind can remove the turn-out button's click listener.
   */
  private View btnTurnOutView;

  @UiThread
  public BalanceTurnOutActivity_ViewBinding(final BalanceTurnOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    View view;
    // The view is found once, then cast for the field and kept for its listener; the description
    // names both the field and the method, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_turn_out_card, "field 'layoutTurnOutCard' and method 'onViewClicked'");
    target.layoutTurnOutCard = Utils.castView(view, R.id.layout_turn_out_card, "field 'layoutTurnOutCard'", FrameLayout.class);
    layoutTurnOutCardView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks across the bound views, which limits
    // duplicate picker launches and transfer requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.turnOutMoney = Utils.findRequiredViewAsType(source, R.id.turn_out_money, "field 'turnOutMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_out, "field 'btnTurnOut' and method 'onViewClicked'");
    target.btnTurnOut = Utils.castView(view, R.id.btn_turn_out, "field 'btnTurnOut'", TextView.class);
    btnTurnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrayRight = Utils.findRequiredViewAsType(source, R.id.iv_array_right, "field 'ivArrayRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BalanceTurnOutActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.balance = null;
    target.layoutTurnOutCard = null;
    target.turnOutMoney = null;
    target.btnTurnOut = null;
    target.ivArrayRight = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    layoutTurnOutCardView.setOnClickListener(null);
    layoutTurnOutCardView = null;
    btnTurnOutView.setOnClickListener(null);
    btnTurnOutView = null;

    super.unbind();
  }
}
