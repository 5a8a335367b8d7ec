/*
 * ButterKnife binding for StoreMerchantFragment. The constructor looks up the three text views and
 * the service-phone view in the inflated layout and assigns them to the fragment's fields. It also
 * wires clicks on the phone view to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.cos.storeMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class StoreMerchantFragment_ViewBinding implements Unbinder {
  private StoreMerchantFragment target;

  private View serviceMobileView;

  @UiThread
  public StoreMerchantFragment_ViewBinding(final StoreMerchantFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tvShopAddress'", TextView.class);
    target.tvShopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shopIntroduce, "field 'tvShopIntroduce'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_businessTime, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_serviceMobile, "method 'onViewClicked'");
    serviceMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMerchantFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopAddress = null;
    target.tvShopIntroduce = null;
    target.tvBusinessTime = null;

    serviceMobileView.setOnClickListener(null);
    serviceMobileView = null;
  }
}
