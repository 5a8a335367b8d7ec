/*
 * Posts the usage-detail query for one meter as a form and hands the reply to the given callback.
 * The form carries the meter's id, number, type, date range, optional price and the page wanted.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.text.TextUtils;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class EmployDetailModel extends RequestHelper implements EmployDetailContract.EmployDetailModel {
    public EmployDetailModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadDetail(MeterWaterEmployResponse.DataBeanX.DataBean meterBean,int pageIndex, BasePresenter<EmployDetailContract.EmployDetailView>.ResponseCallback callback) {
        String meterId=meterBean.getMeterId();
        // A null or empty id goes out as an empty string, so the meterId field is always in the
        // form.
        if (TextUtils.isEmpty(meterBean.getMeterId())) {
            meterId="";
        }
        // Page numbers go out as text, so page 2 is sent as "2". The page size is fixed at 20.
        PostFormBuilder formBuilder=getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.MeterUrls.queryMeterUseDetailUrl)
                .addParams("meterId",meterId)
                .addParams("meterNo",meterBean.getMeterNo())
                .addParams("meterType",meterBean.getType())
                .addParams("startDate",meterBean.getStartDate())
                .addParams("endDate",meterBean.getEndDate())
                .addParams("pageIndex", pageIndex+"")
                .addParams("pageSize", "20");
        // Price is left out of the form entirely when it is null or empty.
        if (!TextUtils.isEmpty(meterBean.getPrice())) {
            formBuilder.addParams("price", meterBean.getPrice());
        }
        formBuilder.build().execute(callback);
    }
}
