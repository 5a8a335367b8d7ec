/*
 * Wires UpdateHouseActivity's fields and clicks. It looks up the recycler view and the tv_all
 * label, and sends taps on tv_all and btn_start_collect to the one onViewClicked handler, which
 * switches on the view id. The two clickable views are kept so that unbind can detach their
 * listeners and drop the references.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.UpdateHouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class UpdateHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateHouseActivity target;

  private View viewTvAll;

  private View viewBtnStartCollect;

  @UiThread
  public UpdateHouseActivity_ViewBinding(final UpdateHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // tv_all is both a bound field and a click target, so one lookup serves both; if the view is
    // missing, the lookup fails with the field and the method named in the message.
    target.tvAll = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'"), R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
    viewBtnStartCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateHouseActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvAll = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewBtnStartCollect.setOnClickListener(null);
    viewBtnStartCollect = null;

    super.unbind();
  }
}
