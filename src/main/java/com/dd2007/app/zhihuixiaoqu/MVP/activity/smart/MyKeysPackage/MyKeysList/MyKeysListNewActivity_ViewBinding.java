/*
 * Binds the RecyclerView with id rv_mykeys to MyKeysListNewActivity's recyclerView field on
 * construction, throwing if that view is missing or of another type, and clears the field on
 * unbind. The target is nulled on the first unbind, so calling unbind a second time throws
 * IllegalStateException instead of clearing fields again.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class MyKeysListNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKeysListNewActivity target;

  @UiThread
  public MyKeysListNewActivity_ViewBinding(MyKeysListNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mykeys, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyKeysListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
