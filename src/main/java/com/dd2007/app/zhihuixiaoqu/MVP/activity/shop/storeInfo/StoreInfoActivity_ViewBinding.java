/*
 * Connects StoreInfoActivity's annotated fields to views in the given root and sends clicks on
 * five views to onViewClicked. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind clears the activity's fields and this object's fields, then hands off to the
 * parent binding; a second unbind throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.storeInfo;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreInfoActivity target;

  private View viewShoppingCart;

  private View viewIm;

  private View viewLeftBack;

  private View viewServiceMobile;

  private View viewSearch;

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes surface here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.iv_shopName, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The cart view is both a field target and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'llShoppingCart' and method 'onViewClicked'");
    target.llShoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'llShoppingCart'", LinearLayout.class);
    viewShoppingCart = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one is
    // released, which guards against double taps opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_IM gets a listener with no field, and the activity's switch sends it to the default
    // branch.
    view = Utils.findRequiredView(source, R.id.iv_IM, "method 'onViewClicked'");
    viewIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serviceMobile, "method 'onViewClicked'");
    viewServiceMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // Clearing target first makes any repeat call fail here, before it reaches the view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPage = null;
    target.ivUserIcon = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.llShoppingCart = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from outliving
    // it through the views.
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewIm.setOnClickListener(null);
    viewIm = null;
    viewServiceMobile.setOnClickListener(null);
    viewServiceMobile = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
