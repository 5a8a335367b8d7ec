/*
 * Presenter for collect-member that only builds a CollectMemberModel, tagged with the simple name
 * the activity passes in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectMember;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * @function 采集成员
 */
public class CollectMemberPresenter extends BasePresenter<CollectMemberContract.View> {

    private CollectMemberContract.Model model;

    public CollectMemberPresenter(String simpleName) {
        model = new CollectMemberModel(simpleName);
    }
}
