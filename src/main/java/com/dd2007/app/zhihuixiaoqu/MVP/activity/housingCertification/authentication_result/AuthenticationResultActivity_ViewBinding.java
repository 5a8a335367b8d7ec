/*
 * Connects AuthenticationResultActivity's annotated fields to the views of its layout and routes
 * taps on the retry view to onViewClicked. The constructor fills every field, and unbind clears
 * them together with the retry listener. Each binding may be unbound only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class AuthenticationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationResultActivity target;

  private View viewRetry;

  @UiThread
  public AuthenticationResultActivity_ViewBinding(final AuthenticationResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.examining = Utils.findRequiredViewAsType(source, R.id.examining, "field 'examining'", LinearLayout.class);
    target.successTips = Utils.findRequiredViewAsType(source, R.id.successTips, "field 'successTips'", TextView.class);
    target.relationHouse = Utils.findRequiredViewAsType(source, R.id.relationHouse, "field 'relationHouse'", RecyclerView.class);
    target.examineSuccess = Utils.findRequiredViewAsType(source, R.id.examineSuccess, "field 'examineSuccess'", LinearLayout.class);
    // Retry is fetched as a plain View because the same view receives both the field assignment
    // and a click listener. Its description names both uses, so the error is clear if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    viewRetry = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.examineFail = Utils.findRequiredViewAsType(source, R.id.examineFail, "field 'examineFail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationResultActivity target = this.target;
    // Clearing target before the fields are cleared makes a second unbind throw, instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examining = null;
    target.successTips = null;
    target.relationHouse = null;
    target.examineSuccess = null;
    target.retry = null;
    target.examineFail = null;

    // viewRetry holds the view so that its listener can still be detached after the activity's
    // retry field has been nulled.
    viewRetry.setOnClickListener(null);
    viewRetry = null;

    super.unbind();
  }
}
