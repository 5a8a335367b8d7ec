/*
 * Binds the tab layout and view pager of the charge screen by id, after the base binding sets up
 * its own views. unbind clears these two fields before calling super.unbind, and throws if it runs
 * a second time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.charge;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

public class ChargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    // Base-class bindings run first, so inherited views are set before these fields.
    super(target, source);

    this.target = target;

    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.viewPagerMeter = Utils.findRequiredViewAsType(source, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.viewPagerMeter = null;

    super.unbind();
  }
}
