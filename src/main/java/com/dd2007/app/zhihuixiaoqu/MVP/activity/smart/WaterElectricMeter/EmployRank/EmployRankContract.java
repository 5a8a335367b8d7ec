/*
 * Declares the model call that queries one page of usage records for a list of meters of one type,
 * and the view method that receives the parsed reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import java.util.List;

public class EmployRankContract {
    public interface EmployRankModel {

        /**
         * 根据meterNo查询所有水电表用水量的集合
         *
         * @param type    类型. 0电表 1水表
         * @param dataBeanList
         * @param callback
         */
        void loadRank(String type, List<MeterDetailBean> dataBeanList,int pageIndex, BasePresenter<EmployRankView>.ResponseCallback callback);
    }

    /**
     * The rank fragment fills its totals header and list from the reply passed to showRank.
     */
    public interface EmployRankView extends BaseView {
        void showRank(MeterWaterEmployResponse response);
    }
}
