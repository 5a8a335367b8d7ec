/*
 * Binds the scan screen's views by id. The scanner view and the light icon go into the activity's
 * fields. The finish, photo-select and light containers each get a debouncing click listener that
 * calls onClick with the clicked view. Every lookup is required, so a layout missing any of these
 * ids fails at bind time.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null target means the binding has already been released.
   */
  private ScanActivity target;

  private View finishView;

  private View photoSelectView;

  private View lightView;

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'mImgLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_select, "method 'onClick'");
    photoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "method 'onClick'");
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.mImgLight = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    photoSelectView.setOnClickListener(null);
    photoSelectView = null;
    lightView.setOnClickListener(null);
    lightView = null;

    super.unbind();
  }
}
