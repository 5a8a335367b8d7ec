/*
 * Wires TiXianActivity's annotated fields and its click handler to the inflated layout, and
 * removes that wiring on unbind. The constructor looks up each required view by id and fails with
 * a message naming the field if one is missing. The withdraw button is kept in a field so unbind
 * can detach its listener. unbind clears the stored activity first, so a second call throws.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class TiXianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXianActivity activity;

  private View withdrawView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mEdtvAccount = Utils.findRequiredViewAsType(source, R.id.edtv_account, "field 'mEdtvAccount'", EditText.class);
    target.mEdtvTixianMoney = Utils.findRequiredViewAsType(source, R.id.edtv_tixianMoney, "field 'mEdtvTixianMoney'", EditText.class);
    // The withdraw view is looked up once and then cast, so the same reference serves both the
    // field and the listener.
    withdrawView = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'onViewClicked'");
    target.mTvTixian = Utils.castView(withdrawView, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap does not open two password screens.
    withdrawView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCanTixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_canTixianMoney, "field 'mTvCanTixianMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TiXianActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.mEdtvAccount = null;
    target.mEdtvTixianMoney = null;
    target.mTvTixian = null;
    target.mTvCanTixianMoney = null;

    withdrawView.setOnClickListener(null);
    withdrawView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
