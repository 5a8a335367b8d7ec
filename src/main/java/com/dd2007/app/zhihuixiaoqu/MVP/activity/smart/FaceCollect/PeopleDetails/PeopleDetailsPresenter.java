/*
 * Holds a model built from the caller's simpleName. Each deleteFace call becomes a model request
 * with a new callback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.PeopleDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class PeopleDetailsPresenter extends BasePresenter<PeopleDetailsContract.View> {

    private PeopleDetailsContract.Model model;

    public PeopleDetailsPresenter(String simpleName) {
        this.model = new PeopleDetailsModel(simpleName);
    }

    public void deleteFace(String photoId) {
        this.model.deleteFace(photoId, new PeopleDetailsPresenterCallback(this));
    }

}
