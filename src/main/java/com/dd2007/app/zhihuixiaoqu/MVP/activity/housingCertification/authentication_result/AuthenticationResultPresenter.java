package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.authentication_result;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * describe：审核结果
 */

public class AuthenticationResultPresenter extends BasePresenter<AuthenticationResultView> {
}
