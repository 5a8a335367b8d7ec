/*
 * Looks up the TabLayout and ViewPager by id and assigns them to QueryRecordNewActivity, throwing
 * if either view is missing or of the wrong type.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class QueryRecordNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QueryRecordNewActivity target;

  @UiThread
  public QueryRecordNewActivity_ViewBinding(QueryRecordNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_type, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QueryRecordNewActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
