/*
 * Builds its model from simpleName and starts each request with a new callback bound to this
 * presenter; only member loading shows the loading indicator, which LoadMembersCallback hides.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.FaceCollectHome;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class FaceCollectHomePresenter extends BasePresenter<FaceCollectHomeContract.View> {
    private FaceCollectHomeContract.Model model;

    public FaceCollectHomePresenter(String simpleName) {
        model = new FaceCollectHomeModel(simpleName);
    }

    public void loadOwner() {
        model.loadOwner(new LoadOwnerCallback(this));
    }

    public void loadMembers() {
        getView().showLoading();
        model.loadMembers(new LoadMembersCallback(this));
    }
}
