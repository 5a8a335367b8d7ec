/*
 * Binds the views of WYEventInfoActivity by id and wires the apply button's click to its onClick,
 * then undoes all of this on unbind. The constructor fills each annotated field from the source
 * view and keeps the target and the button, so unbind can clear them later. unbind may run once; a
 * second call throws IllegalStateException because the target is already null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_into;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class WYEventInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WYEventInfoActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewBtnApply;

  @UiThread
  public WYEventInfoActivity_ViewBinding(final WYEventInfoActivity target, View source) {
    // The base binding runs first, and then this class adds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the view is missing or is of another type.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvEventFanwei = Utils.findRequiredViewAsType(source, R.id.tv_event_fanwei, "field 'tvEventFanwei'", TextView.class);
    target.tvEventStarttime = Utils.findRequiredViewAsType(source, R.id.tv_event_starttime, "field 'tvEventStarttime'", TextView.class);
    target.tvEventEndtime = Utils.findRequiredViewAsType(source, R.id.tv_event_endtime, "field 'tvEventEndtime'", TextView.class);
    target.tvEventJHtime = Utils.findRequiredViewAsType(source, R.id.tv_event_QJtime, "field 'tvEventJHtime'", TextView.class);
    target.tvEventPhone = Utils.findRequiredViewAsType(source, R.id.tv_event_phone, "field 'tvEventPhone'", TextView.class);
    target.tvEventDidian = Utils.findRequiredViewAsType(source, R.id.tv_event_didian, "field 'tvEventDidian'", TextView.class);
    target.webEventContent = Utils.findRequiredViewAsType(source, R.id.web_event_content, "field 'webEventContent'", WebView.class);
    // The button is found as a plain View first, so the same reference can take the listener and
    // be stored.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap opens the apply screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WYEventInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.ivBanner = null;
    target.tvEventFanwei = null;
    target.tvEventStarttime = null;
    target.tvEventEndtime = null;
    target.tvEventJHtime = null;
    target.tvEventPhone = null;
    target.tvEventDidian = null;
    target.webEventContent = null;
    target.btnApply = null;

    // The listener is removed before the reference is dropped, so the button no longer refers back
    // to the activity.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    // The base bindings are released last.
    super.unbind();
  }
}
