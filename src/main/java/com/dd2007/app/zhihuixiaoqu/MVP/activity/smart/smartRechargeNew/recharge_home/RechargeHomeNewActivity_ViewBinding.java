/*
 * Connects RechargeHomeNewActivity's annotated fields to views in its layout and routes clicks on
 * the recharge button, the rule link and the renew link to onViewClicked. The constructor looks up
 * each required view, stores it on the target and keeps the clickable views. unbind reverses this
 * once: it clears the target fields, detaches the listeners and then lets the base binding unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class RechargeHomeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, so a second unbind can be detected.
   */
  private RechargeHomeNewActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnRecharge;

  private View viewTvRule;

  private View viewTvCardHomePayRenew;

  @UiThread
  public RechargeHomeNewActivity_ViewBinding(RechargeHomeNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing or wrongly typed view makes findRequiredViewAsType throw, naming the field in the
    // message.
    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_box_num, "field 'tvBoxNum'", TextView.class);
    target.tvSocketNum = Utils.findRequiredViewAsType(source, R.id.tv_socket_num, "field 'tvSocketNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    // DebouncingOnClickListener drops extra clicks arriving before the main thread has finished
    // the current one, which prevents double taps on the recharge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_home_pay_renew, "method 'onViewClicked'");
    viewTvCardHomePayRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once: a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    RechargeHomeNewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvActivityList = null;
    target.tvExplain = null;
    target.tvBoxNum = null;
    target.tvSocketNum = null;
    target.btnRecharge = null;
    target.tvCardMoney = null;

    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvCardHomePayRenew.setOnClickListener(null);
    viewTvCardHomePayRenew = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
