/*
 * Sends the query for an order's logistics as a form POST.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;

public class LogisticsListModel extends RequestHelper {
    public LogisticsListModel(String tag) {
        super(tag);
    }

    /**
     * Posts the order number as form field orderNo to the shopping logistics query URL through the
     * app-typed form builder, and gives execute the supplied callback to receive the reply.
     */
    public void requestLogistics(String ordNo, BasePresenter<LogisticsListContract.LogisticsListView>.ResponseCallback callback) {
        createPostFormBuilderWithAppType()
                .url(ApiUrls.ShoppingUrls.queryOrderLogisticsInfoUrl)
                .addParams("orderNo", ordNo)
                .build()
                .execute(callback);
    }
}
