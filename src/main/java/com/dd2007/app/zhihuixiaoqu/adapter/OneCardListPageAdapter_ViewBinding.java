/*
 * Binds the six annotated view fields of OneCardListPageAdapter from a source view by id. Each
 * lookup throws an exception naming its field if the view is missing or has another type. unbind
 * clears the target reference and nulls all six fields, and it throws IllegalStateException if
 * called again after the bindings are cleared.
 */
package com.dd2007.app.zhihuixiaoqu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class OneCardListPageAdapter_ViewBinding implements Unbinder {
  private OneCardListPageAdapter target;

  @UiThread
  public OneCardListPageAdapter_ViewBinding(OneCardListPageAdapter target, View source) {
    this.target = target;

    // The description string is used only in the exception message when this id is missing or the
    // cast fails.
    target.cardPic = Utils.findRequiredViewAsType(source, R.id.cardPic, "field 'cardPic'", ImageView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.prohibit = Utils.findRequiredViewAsType(source, R.id.prohibit, "field 'prohibit'", ImageView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardListPageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind hits the null
    // check above.
    this.target = null;

    target.cardPic = null;
    target.cardId = null;
    target.balance = null;
    target.prohibit = null;
    target.cardType = null;
    target.yuan = null;
  }
}
