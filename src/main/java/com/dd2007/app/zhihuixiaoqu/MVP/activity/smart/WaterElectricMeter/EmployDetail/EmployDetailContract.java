package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

/**
 * Contract between the usage-detail screen, its presenter and the request model.
 */
public class EmployDetailContract {
    public interface EmployDetailModel {
        /**
         * 根据meterNo查询所有水电表用水量的集合
         *
         * @param meterBean    水/电的基本信息
         * @param callback
         */
        void loadDetail(MeterWaterEmployResponse.DataBeanX.DataBean meterBean,int pageIndex, BasePresenter<EmployDetailContract.EmployDetailView>.ResponseCallback callback);
    }

    /**
     * showDetail is only reached with a response whose state is true and whose data is non-null.
     */
    public interface EmployDetailView extends BaseView {
        void showDetail(MeterEmployDetailResponse response);

        /**
         * Called when a page is not shown: a network error, a false state or no data.
         */
        void onLoadFailed();
    }
}
