/*
 * Butter Knife binding for WYEventApplyActivity. The constructor finds the two total labels, the
 * two user labels and both recycler views in the source view and writes them into the activity's
 * fields. It then attaches a debouncing click listener to the submit button that forwards to
 * onClick. unbind reverses these steps: it detaches the listener, sets every field to null and
 * then calls the base unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.main_home.wyevent_apply;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class WYEventApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WYEventApplyActivity target;

  /**
   * Held only so that unbind can detach the click listener from the submit button.
   */
  private View btnSubmitView;

  @UiThread
  public WYEventApplyActivity_ViewBinding(final WYEventApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvApplyTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_total_money, "field 'tvApplyTotalMoney'", TextView.class);
    target.tvApplyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_total_num, "field 'tvApplyTotalNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.specRecyclerView = Utils.findRequiredViewAsType(source, R.id.spec_recyclerView, "field 'specRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout has no view with this id, and the exception message
    // names the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, which limits rapid double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WYEventApplyActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyTotalMoney = null;
    target.tvApplyTotalNum = null;
    target.mRecyclerView = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.specRecyclerView = null;

    // Removing the listener drops the button's reference back to this binding and the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
