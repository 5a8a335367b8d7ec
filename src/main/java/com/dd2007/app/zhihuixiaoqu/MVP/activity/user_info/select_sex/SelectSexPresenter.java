/*
 * Presenter for the sex-selection screen; it adds nothing to its base.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.select_sex;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SelectSexPresenter extends BasePresenter<SelectSexView> {

}
