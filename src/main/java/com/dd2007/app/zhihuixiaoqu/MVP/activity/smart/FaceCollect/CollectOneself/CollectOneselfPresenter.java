/*
 * Presenter for collect-oneself that only builds a CollectOneselfModel, tagged with the simple
 * name the activity passes in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.FaceCollect.CollectOneself;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

/**
 * @function 采集自己
 */
public class CollectOneselfPresenter extends BasePresenter<CollectOneselfContract.View> {

    private CollectOneselfContract.Model model;

    public CollectOneselfPresenter(String simpleName) {
        model = new CollectOneselfModel(simpleName);
    }
}
