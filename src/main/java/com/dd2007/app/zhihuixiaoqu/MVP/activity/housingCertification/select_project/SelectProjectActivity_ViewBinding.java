/*
 * Binds the four views of SelectProjectActivity from its layout and sends clicks on the search and
 * clear views to onViewClicked. Both click listeners are DebouncingOnClickListener instances.
 * unbind reverses every step, nulling the activity's fields and removing the two listeners. It may
 * run once only.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SelectProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null target marks bindings that unbind has already cleared.
   */
  private SelectProjectActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewClearEdit;

  private View viewSearch;

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // has another type.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectResult = Utils.findRequiredViewAsType(source, R.id.projectResult, "field 'projectResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'onViewClicked'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", ImageView.class);
    viewClearEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProjectActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContent = null;
    target.search = null;
    target.projectResult = null;
    target.clearEdit = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearEdit.setOnClickListener(null);
    viewClearEdit = null;

    // The base binding is released only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
