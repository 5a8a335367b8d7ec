/*
 * Request helper for the detail screen; it only passes its tag to RequestHelper and adds no
 * requests.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class LogisticsInfoModel extends RequestHelper {
    public LogisticsInfoModel(String tag) {
        super(tag);
    }
}
