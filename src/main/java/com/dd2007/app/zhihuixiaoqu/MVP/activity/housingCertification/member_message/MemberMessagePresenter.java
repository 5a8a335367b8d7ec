/*
 * Connects the member-detail view to its model. Each public method forwards its arguments to the
 * model together with a fresh callback bound to this presenter, and that callback reports the
 * parsed reply back to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.member_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class MemberMessagePresenter extends BasePresenter<MemberMessageContract.MemberMessageView> {

    private MemberMessageContract.MemberMessageModel model;

    public MemberMessagePresenter(String tagName) {
        model = new MemberMessageModelImpl(tagName);
    }

    public void deleteMember(String id) {
        model.deleteMember(id, new DeleteMemberCallback(this));
    }

    public void updateMemberType(int memberType, String houseId) {
        model.updateMemberType(memberType, houseId, new UpdateMemberTypeCallback(this));
    }
}
