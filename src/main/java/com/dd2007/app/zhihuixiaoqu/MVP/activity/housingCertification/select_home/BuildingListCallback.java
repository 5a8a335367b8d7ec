/*
 * Handles the reply to the building list request. Loading is hidden first, then the text is parsed
 * into a BuildingBean; on success its data goes to showBuildings with 0 as the second argument,
 * and a false state shows getMsg() as an error toast.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.BuildingBean;

import okhttp3.Call;

class BuildingListCallback extends BasePresenter<SelectHomeContract.SelectHomeView>.ResponseCallback {
    final SelectHomePresenter presenter;
    BuildingListCallback(SelectHomePresenter presenter) {
        // The qualified super call makes the given presenter the enclosing instance of this inner
        // ResponseCallback, so the base handling runs against that presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideLoading();
        BuildingBean buildingBean = JsonUtils.parseToT(response, BuildingBean.class);
        // A null parse ends here with no toast, though loading is already hidden.
        if (buildingBean == null) {
            return;
        }
        if (!buildingBean.isState()) {
            presenter.getView().showErrorToast(buildingBean.getMsg());
            return;
        }
        presenter.getView().showBuildings(buildingBean.getData(), 0);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
