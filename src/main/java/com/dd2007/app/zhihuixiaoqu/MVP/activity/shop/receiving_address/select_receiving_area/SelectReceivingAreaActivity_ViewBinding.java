/*
 * Binds the area picker's tab strip and list to the activity's fields when created and clears them
 * on unbind. Neither view gets a listener here, because the activity wires its own tab and item
 * clicks.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectReceivingAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SelectReceivingAreaActivity target;

  @UiThread
  public SelectReceivingAreaActivity_ViewBinding(SelectReceivingAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if either id is missing from the layout or the view found is not of the expected type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_hw, "field 'tabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReceivingAreaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.mRecyclerView = null;

    // The base binding is released after this screen's own fields.
    super.unbind();
  }
}
