/*
 * Presenter for the password screen; it ignores the tag and defines nothing.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.InputPassWord;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class InputPwdPresenter extends BasePresenter<InputPwdView> {

    public InputPwdPresenter(String tag) {
    }
}
