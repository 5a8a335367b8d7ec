/*
 * Connects AuthenticationOnlineActivity's fields to views in its layout and routes clicks. The
 * constructor finds each view by id, casts it to the field's type and assigns it, then wires the
 * code and submit buttons to onViewClicked. unbind reverses this by nulling every field and
 * removing both click listeners, and it may run only once because a second call throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_online;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class AuthenticationOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationOnlineActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view2131296456;

  private View view2131296699;

  @UiThread
  public AuthenticationOnlineActivity_ViewBinding(AuthenticationOnlineActivity target, View view) {
    // The base binding runs first, then this class binds its own fields.
    super(target, view);
    this.target = target;

    // Reused for each clickable view: it is found first, then cast to the field type and stored
    // both on the target and in a field here.
    View clickView;
    target.customerName = Utils.findRequiredViewAsType(view, R.id.customerName, "field 'customerName'", EditText.class);
    target.customerPhoneNumber = Utils.findRequiredViewAsType(view, R.id.customerPhoneNumber, "field 'customerPhoneNumber'", EditText.class);
    target.authenticationCode = Utils.findRequiredViewAsType(view, R.id.authenticationCode, "field 'authenticationCode'", EditText.class);
    clickView = Utils.findRequiredView(view, R.id.getAuthenticationCode, "field 'getAuthenticationCode' and method 'onViewClicked'");
    target.getAuthenticationCode = Utils.castView(clickView, R.id.getAuthenticationCode, "field 'getAuthenticationCode'", TextView.class);
    view2131296456 = clickView;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectPhoto = Utils.findRequiredViewAsType(view, R.id.selectPhoto, "field 'selectPhoto'", RecyclerView.class);
    clickView = Utils.findRequiredView(view, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(clickView, R.id.submit, "field 'submit'", TextView.class);
    view2131296699 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ownerRadio = Utils.findRequiredViewAsType(view, R.id.radio1, "field 'ownerRadio'", RadioButton.class);
    target.ownerMemberRadio = Utils.findRequiredViewAsType(view, R.id.radio2, "field 'ownerMemberRadio'", RadioButton.class);
    target.tenantRadio = Utils.findRequiredViewAsType(view, R.id.radio3, "field 'tenantRadio'", RadioButton.class);
    target.tenantMemberRadio = Utils.findRequiredViewAsType(view, R.id.radio4, "field 'tenantMemberRadio'", RadioButton.class);
    target.authenticationType = Utils.findRequiredViewAsType(view, R.id.authenticationType, "field 'authenticationType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AuthenticationOnlineActivity target = this.target;
    // Clearing target first makes a repeat unbind fail here, before it can touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerPhoneNumber = null;
    target.authenticationCode = null;
    target.getAuthenticationCode = null;
    target.selectPhoto = null;
    target.submit = null;
    target.ownerRadio = null;
    target.ownerMemberRadio = null;
    target.tenantRadio = null;
    target.tenantMemberRadio = null;
    target.authenticationType = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
