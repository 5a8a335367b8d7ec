/*
 * Turns a load request from the list screen into a model call whose reply is handled by a
 * LogisticsListResponseCallback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsList;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class LogisticsListPresenter extends BasePresenter<LogisticsListContract.LogisticsListView> {

    private LogisticsListModel model;

    public LogisticsListPresenter(String simpleName) {
        model = new LogisticsListModel(simpleName);
    }

    public void loadLogistics(String ordNo) {
        // Each call creates a fresh callback that holds this presenter, which the callback uses to
        // reach the view.
        model.requestLogistics(ordNo, new LogisticsListResponseCallback(this));
    }
}
