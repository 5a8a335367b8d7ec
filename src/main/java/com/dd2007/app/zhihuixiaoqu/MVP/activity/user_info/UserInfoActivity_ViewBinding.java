/*
 * Wires the user-info screen's views to its activity. The constructor looks up seven display views
 * and stores them straight into the activity's fields. It then finds nine clickable rows and
 * routes each row's clicks to the activity's single onClick(View). The row views are kept in
 * fields here so that unbind can detach their listeners and drop the references. The constructor
 * needs an inflated layout that contains every id used, and unbind may run only once afterwards;
 * the base class's binding is set up first and torn down last.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only for unbind, which sets it to null; a null value marks the binding as cleared.
   */
  private UserInfoActivity target;

  private View viewHead;

  private View viewUsername;

  private View viewSex;

  private View viewPlace;

  private View viewUpdatePayPassword;

  private View viewUpdateLoginPassword;

  private View viewQuit;

  private View viewSelectDate;

  private View viewHobby;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // The base binding must be set up before this subclass binds its own views.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong type, so the activity never receives a null or wrongly typed view.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tv_birthdate, "field 'tvBirthdate'", TextView.class);
    target.tvUserPrivateHobby = Utils.findRequiredViewAsType(source, R.id.tv_userPrivateHobby, "field 'tvUserPrivateHobby'", TextView.class);
    // All nine rows call the same target method, so onClick has to tell them apart by the id of
    // the view it is passed.
    viewHead = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    // The debouncing listener drops clicks until the current one has been handled, so a quick
    // double tap runs onClick only once.
    viewHead.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewUsername = Utils.findRequiredView(source, R.id.ll_username, "method 'onClick'");
    viewUsername.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSex = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewSex.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewPlace = Utils.findRequiredView(source, R.id.ll_place, "method 'onClick'");
    viewPlace.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewUpdatePayPassword = Utils.findRequiredView(source, R.id.ll_update_pay_password, "method 'onClick'");
    viewUpdatePayPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewUpdateLoginPassword = Utils.findRequiredView(source, R.id.ll_update_login_password, "method 'onClick'");
    viewUpdateLoginPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewQuit = Utils.findRequiredView(source, R.id.ll_quit, "method 'onClick'");
    viewQuit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSelectDate = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
    viewSelectDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewHobby = Utils.findRequiredView(source, R.id.ll_hobby, "method 'onClick'");
    viewHobby.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields releases its references to these views.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPlace = null;
    target.tvPhoneNumber = null;
    target.tvBirthdate = null;
    target.tvUserPrivateHobby = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewPlace.setOnClickListener(null);
    viewPlace = null;
    viewUpdatePayPassword.setOnClickListener(null);
    viewUpdatePayPassword = null;
    viewUpdateLoginPassword.setOnClickListener(null);
    viewUpdateLoginPassword = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewHobby.setOnClickListener(null);
    viewHobby = null;

    // The base binding is released last, mirroring the order in the constructor.
    super.unbind();
  }
}
