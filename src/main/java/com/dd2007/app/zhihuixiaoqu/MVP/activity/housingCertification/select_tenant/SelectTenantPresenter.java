/*
 * Links the select-tenant view to SelectTenantModelImpl. submit forwards the params to the model
 * together with a new SelectTenantPresenterCallback tied to this presenter, and that callback
 * reports the server's verdict back through getView().
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_tenant;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.Map;

public class SelectTenantPresenter extends BasePresenter<SelectTenantContract.View> {

    private SelectTenantContract.Model model;

    public SelectTenantPresenter(String id) {
        model = new SelectTenantModelImpl(id);
    }

    public void submit(Map<String, String> params) {
        model.submit(params, new SelectTenantPresenterCallback(this));
    }

}
