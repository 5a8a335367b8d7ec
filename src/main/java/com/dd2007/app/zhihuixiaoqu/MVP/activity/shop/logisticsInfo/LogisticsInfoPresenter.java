/*
 * Presenter for the detail screen; it only builds a LogisticsInfoModel tagged with the given name
 * and offers no operations.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoView> {
    private LogisticsInfoModel model;

    public LogisticsInfoPresenter(String simpleName) {
        model = new LogisticsInfoModel(simpleName);
    }
}
