/*
 * Binds SwipeRecordActivity's tab strip and pager by id at construction and nulls both in unbind,
 * beyond whatever the base class binds. Each lookup throws if the layout lacks its id, and calling
 * unbind a second time throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.one_card.swipe_record;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SwipeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SwipeRecordActivity target;

  @UiThread
  public SwipeRecordActivity_ViewBinding(SwipeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabSwipeType = Utils.findRequiredViewAsType(source, R.id.tab_swipe_type, "field 'tabSwipeType'", TabLayout.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SwipeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSwipeType = null;
    target.record = null;

    super.unbind();
  }
}
