/*
 * Creates its model from simpleName. Each search sends the key with a new LoadProjectsCallback
 * bound to this presenter, which updates the view once the reply arrives.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class SelectProjectPresenter extends BasePresenter<SelectProjectContract.SelectProjectView> {

    private SelectProjectContract.SelectProjectModel model;

    public SelectProjectPresenter(String simpleName) {
        this.model = new SelectProjectModelImpl(simpleName);
    }


    public void loadProjects(String key) {
        model.loadProjects(key, new LoadProjectsCallback(this));
    }
}
