/*
 * Binds CardManagerActivity's views ButterKnife-style. The constructor finds each @BindView field
 * by id, and it wires open, close and btn_cancel to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this: it nulls the target's fields, detaches the
 * three click listeners from views saved for that purpose, and then lets the base class clear its
 * own bindings.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.card_manager;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CardManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CardManagerActivity target;

  private View viewOpen;

  private View viewClose;

  private View viewBtnCancel;

  @UiThread
  public CardManagerActivity_ViewBinding(final CardManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the quoted text names the
    // field in the error message.
    target.SysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'SysStatusBar'");
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnLeft2, "field 'btnClose'", Button.class);
    target.openSign = Utils.findRequiredViewAsType(source, R.id.open_sign, "field 'openSign'", ImageView.class);
    // One view serves as both a field and a click source, so it is found once, cast to FrameLayout
    // and kept in viewOpen so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", FrameLayout.class);
    viewOpen = view;
    // The debouncing listener suppresses a second click in the same burst, so a quick double tap
    // can't run onViewClicked twice and try to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.closeSign = Utils.findRequiredViewAsType(source, R.id.close_sign, "field 'closeSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", FrameLayout.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardManagerActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SysStatusBar = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnClose = null;
    target.openSign = null;
    target.open = null;
    target.closeSign = null;
    target.close = null;
    target.btnCancel = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    // Called last, so the base bindings are released after this class's own bindings.
    super.unbind();
  }
}
