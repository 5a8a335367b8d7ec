/*
 * Binds PhotoCollectActivity's surface view and root layout from the inflated view tree after the
 * base binding has run, and clears them again on unbind. No click listeners are set here, so
 * unbinding only nulls the two fields and then hands off to the base class.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PhotoCollect;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class PhotoCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoCollectActivity target;

  @UiThread
  public PhotoCollectActivity_ViewBinding(PhotoCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoCollectActivity target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.rootLayout = null;

    super.unbind();
  }
}
