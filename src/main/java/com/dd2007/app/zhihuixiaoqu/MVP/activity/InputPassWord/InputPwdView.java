/*
 * Empty view interface that serves as the password presenter's view type.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public interface InputPwdView extends BaseView {

}
