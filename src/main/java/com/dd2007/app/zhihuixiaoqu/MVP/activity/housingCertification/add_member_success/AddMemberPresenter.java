/*
 * Empty presenter that ties the add-member success screen to AddMemberView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member_success;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class AddMemberPresenter extends BasePresenter<AddMemberView> {
}
