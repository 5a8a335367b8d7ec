/*
 * View contract for the sex-selection screen; it declares no methods of its own.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.user_info.select_sex;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

interface SelectSexView extends BaseView {
}
