/*
 * Connects the fragment's call-record, my-intercom and keys views to its onViewClicked method
 * through debounced click listeners. Each view is kept in a field so that unbind can remove its
 * listener and release it. unbind also drops the fragment reference, and it may run only once.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_smart_talkback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;

public class MainSmartTalkBackFragment_ViewBinding implements Unbinder {
  private MainSmartTalkBackFragment target;

  private View callRecordView;
  private View myTalkBackView;
  private View keysHomeView;

  @UiThread
  public MainSmartTalkBackFragment_ViewBinding(MainSmartTalkBackFragment target, View source) {
    this.target = target;

    View view;

    // findRequiredView throws if the id is missing from the layout. The description text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_call_record, "method 'onViewClicked'");
    callRecordView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, which prevents rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_my_talkback, "method 'onViewClicked'");
    myTalkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_keys_home, "method 'onViewClicked'");
    keysHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Each listener is removed before its view reference is cleared, so the views no longer call
    // back into the fragment.
    callRecordView.setOnClickListener(null);
    callRecordView = null;
    myTalkBackView.setOnClickListener(null);
    myTalkBackView = null;
    keysHomeView.setOnClickListener(null);
    keysHomeView = null;
  }

}
