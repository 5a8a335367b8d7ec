/*
 * Connects HouseMessageActivity's seventeen annotated TextView fields to the views of its layout.
 * It also routes taps on the cancel-authentication view to onViewClicked, which opens the confirm
 * dialog. The constructor fills every field, while unbind nulls them and detaches the single click
 * listener. A binding can be unbound only once; a second call throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class HouseMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private HouseMessageActivity target;

  /**
   * Kept only so that unbind can detach the click listener after the activity's field has been
   * cleared.
   */
  private View viewCancelAuthentication;

  @UiThread
  public HouseMessageActivity_ViewBinding(final HouseMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fetched as a plain View because it receives both the field assignment and a click listener.
    // The description names both uses, so a missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.cancelAuthentication, "field 'cancelAuthentication' and method 'onViewClicked'");
    target.cancelAuthentication = Utils.castView(view, R.id.cancelAuthentication, "field 'cancelAuthentication'", TextView.class);
    viewCancelAuthentication = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining sixteen fields are plain lookups. Each throws IllegalStateException naming the
    // field if its id is absent or the view is not a TextView.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.wyCompany = Utils.findRequiredViewAsType(source, R.id.wyCompany, "field 'wyCompany'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.projectAddress, "field 'projectAddress'", TextView.class);
    target.buildArea = Utils.findRequiredViewAsType(source, R.id.buildArea, "field 'buildArea'", TextView.class);
    target.contractArea = Utils.findRequiredViewAsType(source, R.id.contractArea, "field 'contractArea'", TextView.class);
    target.propertyRightsArea = Utils.findRequiredViewAsType(source, R.id.propertyRightsArea, "field 'propertyRightsArea'", TextView.class);
    target.sharedArea = Utils.findRequiredViewAsType(source, R.id.sharedArea, "field 'sharedArea'", TextView.class);
    target.functionCoefficient = Utils.findRequiredViewAsType(source, R.id.functionCoefficient, "field 'functionCoefficient'", TextView.class);
    target.sharedCoefficient = Utils.findRequiredViewAsType(source, R.id.sharedCoefficient, "field 'sharedCoefficient'", TextView.class);
    target.housekeeperName = Utils.findRequiredViewAsType(source, R.id.housekeeperName, "field 'housekeeperName'", TextView.class);
    target.housekeeperMobile = Utils.findRequiredViewAsType(source, R.id.housekeeperMobile, "field 'housekeeperMobile'", TextView.class);
    target.waterMeterNumber = Utils.findRequiredViewAsType(source, R.id.waterMeterNumber, "field 'waterMeterNumber'", TextView.class);
    target.wattHourMeter = Utils.findRequiredViewAsType(source, R.id.wattHourMeter, "field 'wattHourMeter'", TextView.class);
    target.gasMeter = Utils.findRequiredViewAsType(source, R.id.gasMeter, "field 'gasMeter'", TextView.class);
    target.handoverDate = Utils.findRequiredViewAsType(source, R.id.handoverDate, "field 'handoverDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseMessageActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the activity holds no view references after unbind.
    target.cancelAuthentication = null;
    target.projectName = null;
    target.houseName = null;
    target.wyCompany = null;
    target.projectAddress = null;
    target.buildArea = null;
    target.contractArea = null;
    target.propertyRightsArea = null;
    target.sharedArea = null;
    target.functionCoefficient = null;
    target.sharedCoefficient = null;
    target.housekeeperName = null;
    target.housekeeperMobile = null;
    target.waterMeterNumber = null;
    target.wattHourMeter = null;
    target.gasMeter = null;
    target.handoverDate = null;

    viewCancelAuthentication.setOnClickListener(null);
    viewCancelAuthentication = null;

    super.unbind();
  }
}
