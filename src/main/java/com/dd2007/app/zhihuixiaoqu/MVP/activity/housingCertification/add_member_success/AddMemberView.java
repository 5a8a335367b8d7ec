/*
 * Empty view contract for the add-member success screen and its presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

interface AddMemberView extends BaseView {
}
