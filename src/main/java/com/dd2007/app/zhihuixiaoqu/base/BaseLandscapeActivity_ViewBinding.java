package com.dd2007.app.zhihuixiaoqu.base;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * ViewBinding of BaseLandscapeActivity; it binds nothing beyond BaseActivity_ViewBinding.
 */
public class BaseLandscapeActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public BaseLandscapeActivity_ViewBinding(BaseLandscapeActivity target, View source) {
    super(target, source);
  }
}
