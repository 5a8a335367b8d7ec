/*
 * Binds CollectOneselfActivity's views with Butterknife: the RecyclerView, the tv_all text view,
 * which is both a field and a click target, and the start button, with each click going to
 * onViewClicked.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class CollectOneselfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectOneselfActivity target;

  private View viewAll;

  private View viewStartCollect;

  @UiThread
  public CollectOneselfActivity_ViewBinding(final CollectOneselfActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tv_all is looked up once, cast to TextView for the tvAll field, and also kept in viewAll so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    // The debouncing listener drops rapid repeat clicks; onViewClicked tells the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_collect, "method 'onViewClicked'");
    viewStartCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CollectOneselfActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    // The fields are cleared so the activity holds no view references after unbind.
    target.tvAll = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewStartCollect.setOnClickListener(null);
    viewStartCollect = null;

    super.unbind();
  }
}
