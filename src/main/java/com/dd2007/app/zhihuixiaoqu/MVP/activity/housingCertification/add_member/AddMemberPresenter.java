/*
 * Builds one model tagged with the activity's simpleName and forwards each request to it with a
 * new callback bound to this presenter. That callback later passes the parsed reply on to the
 * view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.add_member;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.AddMemberView> {
    private AddMemberContract.AddMemberModel model;

    public AddMemberPresenter(String simpleName) {
        // 构造函数,初始化
        model = new AddMemberModelImpl(simpleName);
    }

    /**
     * Replies are handled by QrCodeCallback, which calls showQrCode.
     */
    public void requestQrCode(Map<String, String> hashMap) {
        model.requestQrCode(hashMap, new QrCodeCallback(this));
    }

    public void requestAddMember(Map<String, String> hashMap) {
        // The reply reaches onAddMemberResult through AddMemberResultCallback, including a null
        // when parsing fails.
        model.requestAddMember(hashMap, new AddMemberResultCallback(this));
    }
}
