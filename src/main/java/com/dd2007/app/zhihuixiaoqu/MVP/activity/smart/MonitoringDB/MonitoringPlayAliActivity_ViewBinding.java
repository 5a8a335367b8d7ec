/*
 * Binds MonitoringPlayAliActivity's overlay and video-container fields and routes the back control
 * to onViewClicked through a debouncing listener. unbind clears them once and throws if it is
 * called again. The surface and error views are not bound here; the activity finds or inflates
 * them itself.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MonitoringDB;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseLandscapeActivity_ViewBinding;

public class MonitoringPlayAliActivity_ViewBinding extends BaseLandscapeActivity_ViewBinding {
  private MonitoringPlayAliActivity target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View videoBackView;

  @UiThread
  public MonitoringPlayAliActivity_ViewBinding(final MonitoringPlayAliActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.linearLayout_start = Utils.findRequiredViewAsType(source, R.id.video_start, "field 'linearLayout_start'", LinearLayout.class);
    target.mContainerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'mContainerVideo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_back, "method 'onViewClicked'");
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringPlayAliActivity target = this.target;
    // A second unbind fails here with a clear message instead of touching references that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_start = null;
    target.mContainerVideo = null;

    videoBackView.setOnClickListener(null);
    videoBackView = null;

    super.unbind();
  }
}
