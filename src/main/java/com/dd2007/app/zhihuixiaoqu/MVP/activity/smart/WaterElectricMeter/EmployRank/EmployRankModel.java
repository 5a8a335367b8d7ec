/*
 * Posts the usage-record query for one page of a meter list. It sends the meter type along with
 * the ids, property ids and numbers of the listed meters as comma-joined text.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;

import java.util.List;

public class EmployRankModel extends RequestHelper implements EmployRankContract.EmployRankModel {
    public EmployRankModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadRank(String type, List<MeterDetailBean> dataBeanList, int pageIndex, BasePresenter<EmployRankContract.EmployRankView>.ResponseCallback callback) {
        String meterNos = "", propertyIds = "", meterIds = "";
        // The three strings are built in the same pass, so position i in each refers to the same
        // meter. For example, ids m1 and m2 give "m1,m2," before trimming.
        for (int i = 0; i < dataBeanList.size(); i++) {
            MeterDetailBean bean=dataBeanList.get(i);
            meterIds += bean.getMeterId() + ",";
            propertyIds += bean.getPropertyId() + ",";
            meterNos += bean.getMeterNo() + ",";
        }
        // drop the trailing comma
        meterIds = meterIds.substring(0, meterIds.length() - 1);
        propertyIds = propertyIds.substring(0, propertyIds.length() - 1);
        meterNos = meterNos.substring(0, meterNos.length() - 1);
        // Page size is fixed at 20 rows, the same as the detail query, and the reply goes to the
        // callback.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.MeterUrls.queryMeterUseRecordUrl)
                .addParams("meterType",type)
                .addParams("meterIds",meterIds)
                .addParams("propertyIds",propertyIds)
                .addParams("meterNos",meterNos)
                .addParams("pageIndex", pageIndex+"")
                .addParams("pageSize", "20")
                .build()
                .execute(callback);
    }
}
