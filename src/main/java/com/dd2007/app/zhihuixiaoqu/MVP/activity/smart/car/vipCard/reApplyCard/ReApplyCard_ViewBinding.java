/*
 * Binds the renewal activity's views by id from the source view to fields of the ReApplyCard
 * target. Clicks on the start-time row and the apply button are routed to target.onViewClicked.
 * The two clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * every bound field and then calls the base unbind, and a second call throws because target is
 * already null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.reApplyCard;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ReApplyCard_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, so null marks a binding that has been released.
   */
  private ReApplyCard target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View startTimeView;

  private View applyView;

  @UiThread
  public ReApplyCard_ViewBinding(final ReApplyCard target, View source) {
    super(target, source);

    this.target = target;

    // A reused local that holds each clickable view so it can be both cast into its field and
    // given a listener.
    View view;
    // The lookup fails with the quoted field description if the id is missing from the layout or
    // the view has the wrong class, so a layout change shows up as soon as the screen binds.
    target.mTvSmartCarReApplyCardCarNum = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_carNum, "field 'mTvSmartCarReApplyCardCarNum'", TextView.class);
    target.carReApplyCardScrollView = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_ScrollView, "field 'carReApplyCardScrollView'", NestedScrollView.class);
    target.mTvSmartCarReApplyCardCarNums = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_carNums, "field 'mTvSmartCarReApplyCardCarNums'", TextView.class);
    target.mTvSmartCarReApplyCardParkNum = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_parkNum, "field 'mTvSmartCarReApplyCardParkNum'", TextView.class);
    target.mTvSmartCarReApplyCardCardType = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_cardType, "field 'mTvSmartCarReApplyCardCardType'", TextView.class);
    target.mTvSmartCarReapplyCardStartTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reapplyCard_startTime, "field 'mTvSmartCarReapplyCardStartTime'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView gets the plain View
    // for the listener, and castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.ll_smart_car_reapplyCard_startTime, "field 'mLlSmartCarReapplyCardStartTime' and method 'onViewClicked'");
    target.mLlSmartCarReapplyCardStartTime = Utils.castView(view, R.id.ll_smart_car_reapplyCard_startTime, "field 'mLlSmartCarReapplyCardStartTime'", LinearLayout.class);
    startTimeView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so one
    // handler serves both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtvSmartCarReApplyStartNum = Utils.findRequiredViewAsType(source, R.id.edtv_smart_car_reApplyStartNum, "field 'mEdtvSmartCarReApplyStartNum'", EditText.class);
    target.mTvSmartCarReApplyCardTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_TotalPrice, "field 'mTvSmartCarReApplyCardTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_smart_car_ReApply_apply, "field 'mTvSmartCarReApplyApply' and method 'onViewClicked'");
    target.mTvSmartCarReApplyApply = Utils.castView(view, R.id.tv_smart_car_ReApply_apply, "field 'mTvSmartCarReApplyApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSmartCarReApplyCardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApplyCard_endTime, "field 'mTvSmartCarReApplyCardEndTime'", TextView.class);
    target.mTvSmartCarReApplyEdtvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_reApply_EdtvNumTitle, "field 'mTvSmartCarReApplyEdtvNumTitle'", TextView.class);
    target.mLlSmartCarReApplyEndTime = Utils.findRequiredViewAsType(source, R.id.ll_smart_car_reApplyEndTime, "field 'mLlSmartCarReApplyEndTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReApplyCard target = this.target;
    // target is nulled just below, so a repeated unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmartCarReApplyCardCarNum = null;
    target.carReApplyCardScrollView = null;
    target.mTvSmartCarReApplyCardCarNums = null;
    target.mTvSmartCarReApplyCardParkNum = null;
    target.mTvSmartCarReApplyCardCardType = null;
    target.mTvSmartCarReapplyCardStartTime = null;
    target.mLlSmartCarReapplyCardStartTime = null;
    target.mEdtvSmartCarReApplyStartNum = null;
    target.mTvSmartCarReApplyCardTotalPrice = null;
    target.mTvSmartCarReApplyApply = null;
    target.mTvSmartCarReApplyCardEndTime = null;
    target.mTvSmartCarReApplyEdtvNumTitle = null;
    target.mLlSmartCarReApplyEndTime = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the target each listener captured.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    super.unbind();
  }
}
