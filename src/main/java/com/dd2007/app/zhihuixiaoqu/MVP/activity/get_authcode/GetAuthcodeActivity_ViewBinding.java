/*
 * Connects GetAuthcodeActivity's annotated fields and click handler to the inflated layout: the
 * constructor looks up each required view by id, casts it to the field's type and stores it, and
 * the two clickable views get debouncing listeners that call the activity's onClick. unbind
 * reverses this and can succeed only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.get_authcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class GetAuthcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetAuthcodeActivity target;

  private View tvGetAuthcodeView;

  private View btnNextView;

  @UiThread
  public GetAuthcodeActivity_ViewBinding(final GetAuthcodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks this id, so the layout ids
    // and the activity's BindView and OnClick ids must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
    target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
    tvGetAuthcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    GetAuthcodeActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetAuthcode = null;
    target.edtPhoneNum = null;
    target.edtAuthcode = null;
    target.btnNext = null;
    target.tvHint = null;

    // Listeners are cleared so the views no longer reach the activity through onClick.
    tvGetAuthcodeView.setOnClickListener(null);
    tvGetAuthcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
