/*
 * Wires the login screen's views into a LoginActivity. The constructor looks up each required view
 * in the source tree and stores eight of them in the activity's fields. It also routes clicks from
 * six views to the activity's single onClick handler through debouncing listeners. unbind reverses
 * this by clearing those fields and listeners, and it may run only once per binding. The
 * superclass binds its part before this class and releases it after.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.login;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity's fields; it is null once unbind has run, which is
   * how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can detach its listener; the views
   * behind ivIsHide and rlXieyibg are also held by the activity, the other four only here.
   */
  private View viewIsHide;

  private View viewXieyibg;

  private View viewLogin;

  private View viewSignIn;

  private View viewAlterPassword;

  private View viewXieyiConfirm;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Lets the superclass bind against the same source before any login view is looked up.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup raises an error naming the field when the id is absent from the layout or
    // the view has another type, so every id here must exist in the inflated layout.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Looked up once and used for both the field and the click listener; the description names
    // both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.iv_is_hide, "field 'ivIsHide' and method 'onClick'");
    target.ivIsHide = Utils.castView(view, R.id.iv_is_hide, "field 'ivIsHide'", ImageView.class);
    viewIsHide = view;
    // The debouncing listener ignores repeat clicks delivered in quick succession, so a double tap
    // does not run onClick twice; the activity tells the six views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", NestedScrollView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.tvXieyiContent = Utils.findRequiredViewAsType(source, R.id.tv_xieyiContent, "field 'tvXieyiContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xieyibg, "field 'rlXieyibg' and method 'onClick'");
    target.rlXieyibg = Utils.castView(view, R.id.rl_xieyibg, "field 'rlXieyibg'", RelativeLayout.class);
    viewXieyibg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, views are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_password, "method 'onClick'");
    viewAlterPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyiConfirm, "method 'onClick'");
    viewXieyiConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is nulled so the later steps still reach the
    // activity.
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtPassword = null;
    target.ivIsHide = null;
    target.mContainer = null;
    target.mLlMain = null;
    target.mLlBtn = null;
    target.tvXieyiContent = null;
    target.rlXieyibg = null;

    // The listener is removed before the reference is dropped, so the view no longer holds an
    // anonymous listener that refers to the activity.
    viewIsHide.setOnClickListener(null);
    viewIsHide = null;
    viewXieyibg.setOnClickListener(null);
    viewXieyibg = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewAlterPassword.setOnClickListener(null);
    viewAlterPassword = null;
    viewXieyiConfirm.setOnClickListener(null);
    viewXieyiConfirm = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
