package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

/**
 * describe：审核结果视图
 */

interface AuthenticationResultView extends BaseView {
}
