/*
 * Declares the call the list presenter's callback uses to hand a parsed list of logistics entries
 * to the screen.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.CosLogisticsListResponse;

import java.util.List;

public class LogisticsListContract {
    interface LogisticsListView extends BaseView {

        /**
         * Receives the response's data list only when the server reports success.
         */
        void showLogisticsList(List<CosLogisticsListResponse.DataBean> data);
    }
}
