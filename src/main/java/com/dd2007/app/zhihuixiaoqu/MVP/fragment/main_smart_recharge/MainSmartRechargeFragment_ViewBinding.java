/*
 * Connects MainSmartRechargeFragment's annotated fields and its onClick method to views under a
 * given root, and undoes this in unbind. The constructor looks up five views into the fragment's
 * fields and attaches click listeners to four containers, keeping each container so unbind can
 * detach its listener. unbind may run only once per binding; it nulls the fragment's fields and
 * removes the listeners.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainSmartRechargeFragment_ViewBinding implements Unbinder {
  private MainSmartRechargeFragment target;

  private View rechargeView;

  private View rechargeHistoryView;

  private View containerRechargeView;

  private View balanceView;

  @UiThread
  public MainSmartRechargeFragment_ViewBinding(final MainSmartRechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source; the
    // string names the member in that message.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.state_recharge, "field 'tv_state'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tvRechargeTime'", TextView.class);
    target.llRechargeTime = Utils.findRequiredViewAsType(source, R.id.ll_recharge_time, "field 'llRechargeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    rechargeView = view;
    // After one click, clicks on any debounced view are ignored until the main thread handles its
    // next message, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rechargeHistory, "method 'onClick'");
    rechargeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_recharge, "method 'onClick'");
    containerRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blance, "method 'onClick'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSmartRechargeFragment target = this.target;
    // A second unbind throws, so each ButterKnife.bind must be matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.mSmartRefresh = null;
    target.tvRechargeBalance = null;
    target.tvRechargeTime = null;
    target.llRechargeTime = null;

    // Removing the listeners drops their references to the fragment.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    rechargeHistoryView.setOnClickListener(null);
    rechargeHistoryView = null;
    containerRechargeView.setOnClickListener(null);
    containerRechargeView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
  }
}
