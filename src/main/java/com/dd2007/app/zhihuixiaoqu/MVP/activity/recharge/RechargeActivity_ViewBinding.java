/*
 * Binds RechargeActivity's views by id and wires the recharge button and the two payment rows to
 * onViewClicked, which tells them apart by view id. The three clickable views are also kept in
 * fields so unbind can detach their listeners after clearing the activity's fields. A second
 * unbind throws, because target is already null by then.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewBtnRecharge;

  private View viewLlWxpay;

  private View viewLlAlipay;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvMoneyItem = Utils.findRequiredViewAsType(source, R.id.rv_money_item, "field 'rvMoneyItem'", RecyclerView.class);
    target.edtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", EditText.class);
    target.mLlCustomRecharge = Utils.findRequiredViewAsType(source, R.id.ll_customRecharge, "field 'mLlCustomRecharge'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the message names both, so a
    // missing view shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    viewBtnRecharge = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables after
    // a handled one, which guards recharge against an immediate double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbtnWx = Utils.findRequiredViewAsType(source, R.id.rbtn_wx, "field 'mRbtnWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    viewLlWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'mRbtnAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyItem = null;
    target.edtInputMoney = null;
    target.mLlCustomRecharge = null;
    target.mBtnRecharge = null;
    target.mRbtnWx = null;
    target.mLlWxpay = null;
    target.mRbtnAlipay = null;
    target.mLlAlipay = null;

    // Listeners are detached before the references are dropped, so the views no longer call into a
    // released activity.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;

    super.unbind();
  }
}
