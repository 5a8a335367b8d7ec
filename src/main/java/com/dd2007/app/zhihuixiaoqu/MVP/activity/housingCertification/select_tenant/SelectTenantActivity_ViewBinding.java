/*
 * Connects SelectTenantActivity's fields to its layout. It looks up tenantList and confirm in the
 * given root view and routes clicks on confirm to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by nulling both fields and removing the click
 * listener, and it may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectTenantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectTenantActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewConfirm;

  @UiThread
  public SelectTenantActivity_ViewBinding(final SelectTenantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tenantList = Utils.findRequiredViewAsType(source, R.id.tenantList, "field 'tenantList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTenantActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenantList = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
