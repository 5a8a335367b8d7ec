/*
 * Looks up the houseList RecyclerView in the given root view and assigns it to
 * SwitchHouseActivity. unbind nulls that field and throws if it is called a second time, because
 * target is cleared on the first call.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.switch_house;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SwitchHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SwitchHouseActivity target;

  @UiThread
  public SwitchHouseActivity_ViewBinding(SwitchHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.houseList = Utils.findRequiredViewAsType(source, R.id.houseList, "field 'houseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseList = null;

    super.unbind();
  }
}
