/*
 * Connects the activity's fields to the views of its layout and routes their clicks. The
 * constructor finds each view by id in source, casts it to the field's type and assigns it to
 * target. Nine clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, which tells them apart by id. Those nine views are kept in fields so unbind can
 * detach their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.secondary_classification_shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SecondaryClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind clears this, and a null target marks the bindings as already released.
   */
  private SecondaryClassificationActivity target;

  /**
   * The clickable views are held here rather than read back from target, so their listeners can
   * still be removed after the target fields are nulled; shoppingCart has no target field at all.
   */
  private View viewIvBack;

  private View viewSwitchType;

  private View viewSortSales;

  private View viewSortPrice;

  private View viewSortNew;

  private View viewSortScore;

  private View viewTvStore;

  private View viewTvCategoryName;

  private View viewShoppingCart;

  @UiThread
  public SecondaryClassificationActivity_ViewBinding(SecondaryClassificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.SecondarySysStatusBar = Utils.findRequiredView(source, R.id.SecondarySysStatusBar, "field 'SecondarySysStatusBar'");
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against Button and reports the field name if the type does not
    // match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", Button.class);
    viewIvBack = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchType, "field 'switchType' and method 'onViewClicked'");
    target.switchType = Utils.castView(view, R.id.switchType, "field 'switchType'", ImageView.class);
    viewSwitchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortSales, "field 'sortSales' and method 'onViewClicked'");
    target.sortSales = Utils.castView(view, R.id.sortSales, "field 'sortSales'", TextView.class);
    viewSortSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortPrice, "field 'sortPrice' and method 'onViewClicked'");
    target.sortPrice = Utils.castView(view, R.id.sortPrice, "field 'sortPrice'", TextView.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortNew, "field 'sortNew' and method 'onViewClicked'");
    target.sortNew = Utils.castView(view, R.id.sortNew, "field 'sortNew'", TextView.class);
    viewSortNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortScore, "field 'sortScore' and method 'onViewClicked'");
    target.sortScore = Utils.castView(view, R.id.sortScore, "field 'sortScore'", TextView.class);
    viewSortScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.shopsRecycleView = Utils.findRequiredViewAsType(source, R.id.shopsRecycleView, "field 'shopsRecycleView'", RecyclerView.class);
    target.sortPriceImage = Utils.findRequiredViewAsType(source, R.id.sortPriceLogo, "field 'sortPriceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_categoryName, "field 'tvCategoryName' and method 'onViewClicked'");
    target.tvCategoryName = Utils.castView(view, R.id.tv_categoryName, "field 'tvCategoryName'", TextView.class);
    viewTvCategoryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmptyShop = Utils.findRequiredViewAsType(source, R.id.ll_empty_shop, "field 'llEmptyShop'", LinearLayout.class);
    // shoppingCart has only a click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.shoppingCart, "method 'onViewClicked'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecondaryClassificationActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SecondarySysStatusBar = null;
    target.ivBack = null;
    target.switchType = null;
    target.sortSales = null;
    target.sortPrice = null;
    target.sortNew = null;
    target.sortScore = null;
    target.tvStore = null;
    target.shopsRecycleView = null;
    target.sortPriceImage = null;
    target.tvCategoryName = null;
    target.llEmptyShop = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSwitchType.setOnClickListener(null);
    viewSwitchType = null;
    viewSortSales.setOnClickListener(null);
    viewSortSales = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSortNew.setOnClickListener(null);
    viewSortNew = null;
    viewSortScore.setOnClickListener(null);
    viewSortScore = null;
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvCategoryName.setOnClickListener(null);
    viewTvCategoryName = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;

    // Called last, so the base class unbinds after this class's fields are cleared.
    super.unbind();
  }
}
