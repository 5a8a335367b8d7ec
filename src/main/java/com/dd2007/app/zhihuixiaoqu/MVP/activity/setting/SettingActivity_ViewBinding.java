/*
 * Binds SettingActivity's fields to views in the source layout and routes clicks on four views to
 * the activity's onClick; unbind later undoes both. Each lookup is required, so a missing id fails
 * at bind time rather than later at use.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.zhihuixiaoqu.R;
import com.dd2007.app.zhihuixiaoqu.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Click-target views are kept so that unbind can remove their listeners.
   */
  private View phoneView;

  private View checkUpdateView;

  private View suggestionView;

  private View xieyiView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the message
    // string names the field for that error.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // One lookup serves both the field and the click listener, so the same view is cast and then
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    this.phoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkUpdate, "field 'tv_checkUpdate' and method 'onClick'");
    target.tv_checkUpdate = Utils.castView(view, R.id.tv_checkUpdate, "field 'tv_checkUpdate'", TextView.class);
    this.checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestions, "field 'll_suggestion' and method 'onClick'");
    target.ll_suggestion = Utils.castView(view, R.id.ll_suggestions, "field 'll_suggestion'", FrameLayout.class);
    this.suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is bound without a click listener; the activity attaches its own change listener
    // in initView.
    target.mSwitchIsOpenDoorVoice = Utils.findRequiredViewAsType(source, R.id.switch_isOpen_DoorVoice, "field 'mSwitchIsOpenDoorVoice'", Switch.class);
    // tv_xieyi has no field in the activity, so the view is kept only here to wire and later clear
    // its listener.
    this.xieyiView = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    this.xieyiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of dereferencing cleared fields.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Activity fields are nulled so the activity no longer holds the layout's views after
      // unbinding.
      this.target = null;

      target.tvVersionName = null;
      target.tv_phone = null;
      target.tv_checkUpdate = null;
      target.ll_suggestion = null;
      target.mSwitchIsOpenDoorVoice = null;

      this.phoneView.setOnClickListener(null);
      this.phoneView = null;
      this.checkUpdateView.setOnClickListener(null);
      this.checkUpdateView = null;
      this.suggestionView.setOnClickListener(null);
      this.suggestionView = null;
      this.xieyiView.setOnClickListener(null);
      this.xieyiView = null;

      // The base binding is released last, after this class has cleared its own fields.
      super.unbind();
    }
  }
}
