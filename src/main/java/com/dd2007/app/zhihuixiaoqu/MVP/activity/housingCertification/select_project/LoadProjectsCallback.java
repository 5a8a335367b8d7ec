/*
 * Handles the project search reply: loading is hidden, the text is parsed into a ProjectBean, and
 * on success the data goes to showProjects. In SelectProjectActivity, showProjects replaces the
 * adapter's list. A false state uses showMessageToast, not the error toast used by the home
 * selection callbacks.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_project;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ProjectBean;

import okhttp3.Call;

class LoadProjectsCallback extends BasePresenter<SelectProjectContract.SelectProjectView>.ResponseCallback {
    final SelectProjectPresenter presenter;
    LoadProjectsCallback(SelectProjectPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast requires a String reply, or ClassCastException is thrown.
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        ProjectBean bean = JsonUtils.parseToT(response, ProjectBean.class);
        // A null parse leaves the current list unchanged and shows nothing.
        if (bean == null) {
            return;
        }
        if (!bean.isState()) {
            presenter.getView().showMessageToast(bean.getMsg());
            return;
        }
        presenter.getView().showProjects(bean.getData());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
