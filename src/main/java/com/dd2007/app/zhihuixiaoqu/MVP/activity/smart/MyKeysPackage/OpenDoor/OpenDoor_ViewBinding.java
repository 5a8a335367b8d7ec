/*
 * Binds the required fl_home FrameLayout into OpenDoor's flHome field and clears it on unbind; a
 * missing or differently typed view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class OpenDoor_ViewBinding extends BaseActivity_ViewBinding {
  private OpenDoor target;

  @UiThread
  public OpenDoor_ViewBinding(OpenDoor target, View source) {
    super(target, source);

    this.target = target;

    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OpenDoor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHome = null;

    super.unbind();
  }
}
