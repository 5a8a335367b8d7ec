/*
 * Binds PayRankActivity's tab layout and view pager to the layout's views, requiring both to exist
 * with these classes. The base binding is set up first and released last, and unbind clears both
 * fields.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;
import com.dd2007.app.zhihuixiaoqu.view.EnhanceTabLayout;

public class PayRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayRankActivity target;

  @UiThread
  public PayRankActivity_ViewBinding(PayRankActivity target, View view) {
    super(target, view);
    this.target = target;

    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(view, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.viewPagerMeter = Utils.findRequiredViewAsType(view, R.id.view_pager_meter, "field 'viewPagerMeter'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PayRankActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled.
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.viewPagerMeter = null;

    super.unbind();
  }
}
