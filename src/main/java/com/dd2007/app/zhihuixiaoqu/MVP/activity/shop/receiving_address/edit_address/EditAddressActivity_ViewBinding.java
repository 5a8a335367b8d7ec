/*
 * Connects the edit-address layout to the activity's fields. The five clickable views
 * telephoneBook, areaLayout, labelLayout, deleteAddress and btnSave are looked up, type-checked,
 * stored on the activity and routed to its single onViewClicked handler. Six input and display
 * views are bound without listeners. The binding keeps its own references to the clickable views
 * so that unbind can detach their listeners, and unbind works once and clears every field it set.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.edit_address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EditAddressActivity activity;

  /**
   * These five are held only so unbind can remove the click listeners these views were given.
   */
  private View telephoneBookView;
  private View areaLayoutView;
  private View labelLayoutView;
  private View deleteAddressView;
  private View saveView;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    View telephoneBookTarget = Utils.findRequiredView(view, R.id.telephoneBook, "field 'telephoneBook' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with a message built
    // from the same description if it is not.
    activity.telephoneBook = Utils.castView(telephoneBookTarget, R.id.telephoneBook, "field 'telephoneBook'", ImageView.class);
    telephoneBookView = telephoneBookTarget;
    // All five clickable views share onViewClicked, so that method must tell them apart by the
    // view it receives. The debouncing listener ignores further clicks until the main thread has
    // handled the current one.
    telephoneBookTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        activity.onViewClicked(p0);
      }
    });
    View areaLayoutTarget = Utils.findRequiredView(view, R.id.areaLayout, "field 'areaLayout' and method 'onViewClicked'");
    activity.areaLayout = Utils.castView(areaLayoutTarget, R.id.areaLayout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = areaLayoutTarget;
    areaLayoutTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        activity.onViewClicked(p0);
      }
    });
    View labelLayoutTarget = Utils.findRequiredView(view, R.id.labelLayout, "field 'labelLayout' and method 'onViewClicked'");
    activity.labelLayout = Utils.castView(labelLayoutTarget, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    labelLayoutView = labelLayoutTarget;
    labelLayoutTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        activity.onViewClicked(p0);
      }
    });
    View deleteAddressTarget = Utils.findRequiredView(view, R.id.deleteAddress, "field 'deleteAddress' and method 'onViewClicked'");
    activity.deleteAddress = Utils.castView(deleteAddressTarget, R.id.deleteAddress, "field 'deleteAddress'", LinearLayout.class);
    deleteAddressView = deleteAddressTarget;
    deleteAddressTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The layout id btn_save feeds the activity field btnSave, and the description strings carry
    // the field name for error messages.
    View saveTarget = Utils.findRequiredView(view, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    activity.btnSave = Utils.castView(saveTarget, R.id.btn_save, "field 'btnSave'", TextView.class);
    saveView = saveTarget;
    saveTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        activity.onViewClicked(p0);
      }
    });
    // These six views get field bindings only. findRequiredViewAsType does the lookup and type
    // check in one call and fails the same way if a view is missing or of another type.
    activity.edtName = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'edtName'", EditText.class);
    activity.edtMobile = Utils.findRequiredViewAsType(view, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    activity.tvAreaName = Utils.findRequiredViewAsType(view, R.id.tv_areaName, "field 'tvAreaName'", TextView.class);
    activity.edtDetailsAddress = Utils.findRequiredViewAsType(view, R.id.edt_detailsAddress, "field 'edtDetailsAddress'", EditText.class);
    activity.tvAddressTag = Utils.findRequiredViewAsType(view, R.id.tv_addressTag, "field 'tvAddressTag'", TextView.class);
    activity.switchDefaultAddress = Utils.findRequiredViewAsType(view, R.id.switch_defaultAddress, "field 'switchDefaultAddress'", Switch.class);
  }

  @Override
  public void unbind() {
    // Copies the reference first so the field can be nulled before the activity's views are
    // released.
    EditAddressActivity activity = this.activity;
    if (activity == null) {
      // A second unbind call ends here because the first one nulled the activity reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After this the activity no longer holds any of the layout's views.
    activity.telephoneBook = null;
    activity.areaLayout = null;
    activity.labelLayout = null;
    activity.deleteAddress = null;
    activity.btnSave = null;
    activity.edtName = null;
    activity.edtMobile = null;
    activity.tvAreaName = null;
    activity.edtDetailsAddress = null;
    activity.tvAddressTag = null;
    activity.switchDefaultAddress = null;

    // The anonymous listeners capture the activity, so removing them cuts the path from each view
    // back to it; the binding's own view references are then nulled too.
    telephoneBookView.setOnClickListener(null);
    telephoneBookView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base binding is released last, after this screen's own fields.
    super.unbind();
  }
}
