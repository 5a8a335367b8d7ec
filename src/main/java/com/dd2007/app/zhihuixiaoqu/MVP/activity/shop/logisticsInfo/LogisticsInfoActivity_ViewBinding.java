/*
 * Binds the detail layout's views into the fields of LogisticsInfoActivity and routes clicks on
 * the copy view to onViewClicked. The constructor looks up each view by id inside source, and the
 * findRequired lookups fail when a view is absent. unbind clears those fields and the click
 * listener. A second unbind throws IllegalStateException because target is already null.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class LogisticsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsInfoActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View copyView;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shopPic, "field 'ivShopPic'", ImageView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shopIntro, "field 'tvShopIntro'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopPic = null;
    target.tvShopIntro = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvLogisticsNo = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to target along with
    // it.
    copyView.setOnClickListener(null);
    copyView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
