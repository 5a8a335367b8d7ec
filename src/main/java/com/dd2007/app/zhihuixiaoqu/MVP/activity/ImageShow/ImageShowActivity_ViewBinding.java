/*
 * Binds ImageShowActivity's two views by id, wires the single image's click to onViewClicked, and
 * undoes all of it in unbind.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.ImageShow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ImageShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageShowActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View ivImageShowView;

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image_show, "field 'ivImageShow' and method 'onViewClicked'");
    target.ivImageShow = Utils.castView(view, R.id.iv_image_show, "field 'ivImageShow'", ImageView.class);
    ivImageShowView = view;
    // Debouncing listener, so taps in quick succession give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.iv_image_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageShowActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageShow = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    ivImageShowView.setOnClickListener(null);
    ivImageShowView = null;

    super.unbind();
  }
}
