/*
 * Connects VipCardList's annotated fields to views in the inflated layout and wires the apply
 * button's debounced click to onViewClicked; unbind clears those references and the listener
 * before the base binding unbinds.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.vipCardList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class VipCardList_ViewBinding extends BaseActivity_ViewBinding {
  private VipCardList target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View applyView;

  @UiThread
  public VipCardList_ViewBinding(final VipCardList target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRvSmartCardListApply = Utils.findRequiredViewAsType(source, R.id.rv_smart_cardList_apply, "field 'mRvSmartCardListApply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_smart_cardList_apply, "field 'mTvSmartCardListApply' and method 'onViewClicked'");
    target.mTvSmartCardListApply = Utils.castView(view, R.id.tv_smart_cardList_apply, "field 'mTvSmartCardListApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipCardList target = this.target;
    // A second unbind fails fast, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSmartCardListApply = null;
    target.mTvSmartCardListApply = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    applyView.setOnClickListener(null);
    applyView = null;

    super.unbind();
  }
}
