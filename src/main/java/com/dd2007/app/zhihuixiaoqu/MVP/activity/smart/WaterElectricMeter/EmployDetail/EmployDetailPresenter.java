/*
 * Hands each detail request to the model with a fresh callback tied to this presenter, so the
 * reply is routed back through this presenter's view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

public class EmployDetailPresenter extends BasePresenter<EmployDetailContract.EmployDetailView> {
    private EmployDetailContract.EmployDetailModel model;

    public EmployDetailPresenter(String simpleName) {
        this.model = new EmployDetailModel(simpleName);
    }

    public void loadDetail(MeterWaterEmployResponse.DataBeanX.DataBean meterBean,int pageIndex) {
        model.loadDetail(meterBean,pageIndex, new EmployDetailPresenterCallback(this));
    }
}
