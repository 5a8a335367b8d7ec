/*
 * Connects MyKeysShareInfoActivity's layout to its fields and click handler. The constructor looks
 * up each required view by id and assigns the typed fields. It routes clicks on the re-share
 * button and on the WeChat and SMS rows to onViewClicked, and keeps those three views so unbind
 * can remove their listeners. unbind may run only once; afterwards the activity's view fields and
 * the held views are all null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MyKeysShareInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind; a null here marks the binding as already released.
   */
  private MyKeysShareInfoActivity target;

  /**
   * Kept only so that unbind can detach the listener. The WeChat and SMS rows are held the same
   * way and have no activity field.
   */
  private View viewBtnAnewShare;

  private View viewLlWxShare;

  private View viewLlSmsShare;

  @UiThread
  public MyKeysShareInfoActivity_ViewBinding(final MyKeysShareInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id, so a missing view
    // shows up at bind time rather than at first use.
    target.tvHomeaddress = Utils.findRequiredViewAsType(source, R.id.tv_homeaddress, "field 'tvHomeaddress'", TextView.class);
    target.tvVisiterPhone = Utils.findRequiredViewAsType(source, R.id.tv_visiterPhone, "field 'tvVisiterPhone'", TextView.class);
    target.tvVisitReason = Utils.findRequiredViewAsType(source, R.id.tv_visitReason, "field 'tvVisitReason'", TextView.class);
    target.tvOpenPassword = Utils.findRequiredViewAsType(source, R.id.tv_openPassword, "field 'tvOpenPassword'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validTime, "field 'tvValidTime'", TextView.class);
    target.llShareHome = Utils.findRequiredViewAsType(source, R.id.ll_share_home, "field 'llShareHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_anew_share, "field 'btnAnewShare' and method 'onViewClicked'");
    target.btnAnewShare = Utils.castView(view, R.id.btn_anew_share, "field 'btnAnewShare'", Button.class);
    viewBtnAnewShare = view;
    // The debouncing listener drops clicks that come right after one it has just passed on, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPastdue = Utils.findRequiredViewAsType(source, R.id.iv_pastdue, "field 'ivPastdue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'onViewClicked'");
    viewLlWxShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_share, "method 'onViewClicked'");
    viewLlSmsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyKeysShareInfoActivity target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHomeaddress = null;
    target.tvVisiterPhone = null;
    target.tvVisitReason = null;
    target.tvOpenPassword = null;
    target.tvStartTime = null;
    target.tvValidTime = null;
    target.llShareHome = null;
    target.btnAnewShare = null;
    target.ivPastdue = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    // super.unbind then clears the base bindings last.
    viewBtnAnewShare.setOnClickListener(null);
    viewBtnAnewShare = null;
    viewLlWxShare.setOnClickListener(null);
    viewLlWxShare = null;
    viewLlSmsShare.setOnClickListener(null);
    viewLlSmsShare = null;

    super.unbind();
  }
}
